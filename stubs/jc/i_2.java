// Stand-in for Material's TabLayoutMediator.TabConfigurationStrategy under its shrunk name (jc.i_2):
// e = onConfigureTab.
package jc;

public interface i_2 {
    void e(f_2 tab, int position);
}
