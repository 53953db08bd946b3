package slots

/** A slot value ComposableBlock's default branch hands its content composable; nothing reads members of it. */
interface ParcelSlot
