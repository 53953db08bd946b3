package formfield

/**
 * What a labelled text field tells its screen after every edit: validate the form (and update the
 * submit button). The screens override this one callback under the names they give it
 * (updateButtonState, onValidationChanged, updateSubmitState); [validate] reaches whichever one is
 * overridden.
 */
interface EditTextValidation {
    fun validate() = updateButtonState()

    fun updateButtonState() = onValidationChanged()

    fun onValidationChanged() = updateSubmitState()

    fun updateSubmitState() {}
}
