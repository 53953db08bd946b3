package app.sheet

/** The account bottom sheet (its "data" argument a BottomSheetInitData, its listener a LoginCallback). */
typealias InfoBottomSheet = app.di.AccountBottomSheetFragment
