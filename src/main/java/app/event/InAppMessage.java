/*
 * Abstract base whose serial form is marked with the "message" discriminator; its serializer
 * object sits in the static lazySerializer field, which InAppMessageCompanion.serializer unwraps.
 */
package app.event;

import Ig.o_2;

import Ig.p_2;

import Mi.l_2;

import Ri.j;

import com.braze.ui.inappmessage.views.a_2;

import org.jetbrains.annotations.NotNull;

@l_2
@j(discriminator = "message")
public abstract class InAppMessage {
    @NotNull
    public static final InAppMessageCompanion Companion = new InAppMessageCompanion();
    public static final Object lazySerializer = o_2.a(p_2.PUBLICATION, new a_2(22));
}
