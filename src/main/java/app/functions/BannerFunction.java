/*
 * Holds a Banner and a selector, both fixed at construction. invoke() passes the banner to one of
 * four static q_2 methods, with selectors 0, 1 and 2 mapped to a, b and c.
 */
package app.functions;

import com.braze.models.Banner;

import kotlin.jvm.functions.Function0;

public final class BannerFunction implements Function0 {
    public final int selector;
    public final Banner banner;

    public BannerFunction(Banner banner, int n2) {
        this.selector = n2;
        this.banner = banner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                return bo.app.q_2.a(this.banner);
            }
            case 1: {
                return bo.app.q_2.b(this.banner);
            }
            case 2: {
                return bo.app.q_2.c(this.banner);
            }
        }
        // Every selector other than 0 to 2 reaches q_2.d, including negative ones.
        return bo.app.q_2.d(this.banner);
    }
}
