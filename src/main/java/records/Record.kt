package records

/** An entry a details panel shows; an edited entry goes to the panel's view model (CaptureDispatcher kind 10). */
interface Record
