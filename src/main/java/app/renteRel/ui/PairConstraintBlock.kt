package app.renteRel.ui

/** RenteRelRow's name for [ConstraintBlock2]: a layout placed between two refs. */
typealias PairConstraintBlock = ConstraintBlock2
