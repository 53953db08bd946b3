// Stands in for Compose UI's AndroidContentCaptureManager (captureview.CaptureSession): counts the
// translation responses handed to it.
package captureview

class CaptureSession {
    var received: Int = 0
}
