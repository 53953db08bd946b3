/*
 * Serves two unrelated deferred actions from one class, each with its own constructor that fixes
 * the selector. Both use the source, key, count, operand and value slots; where the two uses
 * differ in type, the slot is typed as Object, and invoke casts it back according to the selector.
 */
package app.functions;

import bo.app.z0_2;

import callbacks.EngineCallback;

import io.ktor.http.URLProtocol;

import com.braze.models.outgoing.BrazeProperties;

import io.ktor.client.engine.cio.d_2;
import io.ktor.client.engine.cio.n_2;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function0;

public final class DispatchedPropertiesThunk implements Function0 {
    public final int selector;
    public final Object source;
    public final String key;
    public final int count;
    public final Object operand;
    public final String value;

    /**
     * Sets selector 0; on invoke the properties, key, value, amount and count go together to
     * z0_2.a.
     */
    public DispatchedPropertiesThunk(BrazeProperties source, String key, String value, BigDecimal operand, int count) {
        this.selector = 0;
        this.source = source;
        this.key = key;
        this.value = value;
        this.operand = operand;
        this.count = count;
    }

    /**
     * Sets selector 1; the operand supplies three of its fields to the object built on invoke and
     * is also wrapped, with the value string, in the callback.
     */
    public DispatchedPropertiesThunk(URLProtocol source, String key, int count, d_2 operand, String value) {
        this.selector = 1;
        this.source = source;
        this.key = key;
        this.count = count;
        this.operand = operand;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                BrazeProperties source = (BrazeProperties) this.source;
                String key = this.key;
                String value = this.value;
                BigDecimal amount = (BigDecimal) this.operand;
                return z0_2.a(source, key, value, amount, this.count);
            default:
                URLProtocol channel = (URLProtocol) this.source;
                // Computed from the source on each invoke and passed as the third constructor
                // argument.
                boolean isClosedForRead = com.google.crypto.tink.shaded.protobuf.t0_2.v(channel);
                Object function = n_2.k;
                d_2 operand = (d_2) this.operand;
                String name = this.value;
                // The callback captures the operand and the value string, and each invoke creates
                // a new callback and a new n_2.
                EngineCallback handler = new EngineCallback(operand, name, 15);
                // key and count pass straight through as the first two arguments.
                return new n_2(this.key, this.count, isClosedForRead, operand.e, operand.h, operand.j, handler);
        }
    }
}
