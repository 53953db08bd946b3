/*
 * Returns the getValue result of InAppMessage.lazySerializer, casting the field to m_2 and the
 * result to d_2.
 */
package app.event;

import Ig.m_2;

import Mi.d_2;

import org.jetbrains.annotations.NotNull;

public final class InAppMessageCompanion {
    @NotNull
    public final d_2 serializer() {
        return (d_2) ((m_2) InAppMessage.lazySerializer).getValue();
    }
}
