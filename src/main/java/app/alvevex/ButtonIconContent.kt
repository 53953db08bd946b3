/*
 * Button content that draws the chat-bubble icon at the standard button icon size, tinted with the
 * blue button text colour. The null content description makes it decorative for accessibility
 * services.
 */
package app.alvevex

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.products.CardColors
import com.elvalin.magic.R

val ButtonIconContent: @Composable RowScope.() -> Unit = {
  Icon(
    painterResource(R.drawable.ic_chat_bubble),
    contentDescription = null,
    modifier = Modifier.size(ButtonDefaults.IconSize),
    tint = CardColors.BlueButtonTextColor
  )
}
