// Stand-in for Material's TabLayout.BaseOnTabSelectedListener under its shrunk name (jc.c_2):
// a = onTabUnselected, b = onTabSelected, c = onTabReselected.
package jc;

public interface c_2 {
    void a(f_2 tab);

    void b(f_2 tab);

    default void c(f_2 tab) {
    }
}
