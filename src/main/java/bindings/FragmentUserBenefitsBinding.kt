package bindings

/**
 * View binding of res/layout/fragment_user_benefits.xml as the user-benefits screen builds it: it
 * starts empty and gets its root (the layout's ScrollView) once the required views are found.
 */
class FragmentUserBenefitsBinding {
    @JvmField
    var root: Any? = null
}
