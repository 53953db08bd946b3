// Stand-in for Compose's PopupPositionProvider and the popup's DisposableEffect result (ui.window).
package popup

interface PositionProvider

class PopupDisposable
