// Stand-in for androidx.navigation.NavDirections under its obfuscated name G_2 (a: the action id);
// androidx.navigation.NavDirections extends it so that every direction is both.
package N3;

import android.os.Bundle;

public interface G_2 {
    int a();
    Bundle getArguments();
}
