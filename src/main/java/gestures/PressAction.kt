package gestures

/** What a press runs once the pointer goes down (the pressed state is already set). */
typealias PressAction = () -> Unit
