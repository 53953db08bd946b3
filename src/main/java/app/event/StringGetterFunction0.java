package app.event;

import kotlin.jvm.functions.Function0;

public final class StringGetterFunction0 implements Function0 {
    public final int $r8$classId;
    public final AddToBagEvent this$0;

    public StringGetterFunction0(AddToBagEvent addToBagEvent, int classId) {
        this.$r8$classId = classId;
        this.this$0 = addToBagEvent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Id 0 returns the product's SKU. Any other id, not only 1, returns its EAN. The String
        // cast throws if the value is another type.
        switch (this.$r8$classId) {
            case 0:
                return (String) this.this$0.getData().getProduct().getSku();
            default:
                return (String) this.this$0.getData().getProduct().getEan();
        }
    }
}
