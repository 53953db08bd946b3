// Stand-in for Braze's InAppMessageOperation.
package com.braze.ui.inappmessage;

public enum InAppMessageOperation { DISPLAY_NOW, DISPLAY_LATER, DISCARD, REENQUEUE }
