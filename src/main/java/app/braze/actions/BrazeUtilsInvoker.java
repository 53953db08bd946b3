/*
 * Wraps zero-argument calls to Braze support utilities in one Function0 type: the constructor
 * fixes an int, and invoke() sends it to a single static method. The targets are PackageUtils,
 * PermissionUtils, ReflectionUtils, StringUtils, ValidationUtils, WebContentUtils, b_2, c_2 and
 * f_2. Results come back as Object, so callers must cast them to whatever the chosen method
 * returns.
 */
package app.braze.actions;

import com.braze.support.PackageUtils;
import com.braze.support.PermissionUtils;
import com.braze.support.ReflectionUtils;
import com.braze.support.StringUtils;
import com.braze.support.ValidationUtils;
import com.braze.support.WebContentUtils;
import com.braze.support.b_2;
import com.braze.support.c_2;
import com.braze.support.f_2;

import kotlin.jvm.functions.Function0;

public final class BrazeUtilsInvoker implements Function0 {
    /**
     * Set once in the constructor. Each value from 0 through 28 names one case, and every other
     * value reaches the default.
     */
    public final int selector;

    public BrazeUtilsInvoker(int selector) {
        this.selector = selector;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The cases are grouped by class: 1 to 8 PermissionUtils, 9 to 13 ReflectionUtils, 15 to
        // 20 ValidationUtils, 21 to 23 WebContentUtils and 25 to 28 c_2. Renumbering a case
        // changes what every existing holder of that selector receives.
        switch(this.selector) {
            case 0: {
                return PackageUtils.a();
            }
            case 1: {
                return PermissionUtils.l();
            }
            case 2: {
                return PermissionUtils.a();
            }
            case 3: {
                return PermissionUtils.e();
            }
            case 4: {
                return PermissionUtils.k();
            }
            case 5: {
                return PermissionUtils.j();
            }
            case 6: {
                return PermissionUtils.i();
            }
            case 7: {
                return PermissionUtils.g();
            }
            case 8: {
                return PermissionUtils.c();
            }
            case 9: {
                return ReflectionUtils.d();
            }
            case 10: {
                return ReflectionUtils.g();
            }
            case 11: {
                return ReflectionUtils.a();
            }
            case 12: {
                return ReflectionUtils.f();
            }
            case 13: {
                return ReflectionUtils.c();
            }
            case 14: {
                return StringUtils.a();
            }
            case 15: {
                return ValidationUtils.h();
            }
            case 16: {
                return ValidationUtils.l();
            }
            case 17: {
                return ValidationUtils.d();
            }
            case 18: {
                return ValidationUtils.j();
            }
            case 19: {
                return ValidationUtils.f();
            }
            case 20: {
                return ValidationUtils.g();
            }
            case 21: {
                return WebContentUtils.f();
            }
            case 22: {
                return WebContentUtils.k();
            }
            case 23: {
                return WebContentUtils.d();
            }
            case 24: {
                return b_2.a();
            }
            case 25: {
                return c_2.b();
            }
            case 26: {
                return c_2.a();
            }
            case 27: {
                return c_2.c();
            }
            case 28: {
                return c_2.d();
            }
            // Every selector outside 0 to 28, including negative ones, lands here and returns the
            // f_2 value instead of failing.
            default: {
                return f_2.a();
            }
        }
    }
}
