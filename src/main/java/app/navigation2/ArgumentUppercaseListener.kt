package app.navigation2

import android.os.Bundle
import logging.AppLogger
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import N3.F_2
import N3.K_2
import N3.s_2

class ArgumentUppercaseListener : s_2 {
    override fun a(controller: K_2, destination: F_2, arguments: Bundle?) {
        AppLogger.debug("findArgumentForDestinationLabel ${destination.d}")
        var argumentName: String? = null
        // Non-greedy, so "{a}x{b}" yields a and b separately.
        val pattern: Pattern = Pattern.compile("\\{(.+?)\\}")
        destination.d?.let {
            val matcher: Matcher = pattern.matcher(it)
            if (arguments != null) {
                // The scan stops at the first placeholder present in arguments. If that value is
                // not a string, argumentName stays null.
                while (matcher.find()) {
                    val argument = matcher.group(1)
                    AppLogger.debug("findArgumentForDestinationLabel found $argument")
                    if (argument != null && arguments.containsKey(argument)) {
                        // only a placeholder backed by a string argument is used
                        if (arguments.getString(argument) != null) argumentName = argument
                        break
                    }
                }
            }
        }
        // If there is no string-backed placeholder, or arguments is null, the whole label is
        // uppercased instead, placeholders included.
        if (argumentName != null) {
            arguments?.getString(argumentName)?.let {
                arguments?.putString(argumentName, it.uppercase(Locale.ROOT))
            }
        } else
            destination.d = destination.d?.toString()?.uppercase(Locale.ROOT)
    }
}
