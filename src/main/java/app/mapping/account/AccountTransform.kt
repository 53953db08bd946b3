package app.mapping.account

import app.mapper.ActionMapper
import app.mapper2.AccountResultMapper
import app.mapper2.AuthResultMapper
import app.mapper2.CountResultMapper
import makeup.look.mapper.LookStateMapper

/**
 * Makes the account calls' mappers on first use (the component wraps each in a lazy and puts it in
 * the MothershipApi slot the account calls read it from): 15 the look-state mapper
 * (requestParams), 16 the auth-result mapper (variableKey), 17 the action mapper (variableValue),
 * 18 the account-result mapper (variableValues), 19 the activities mapper (productId), 20 the
 * count-result mapper (headers). 21's slot (variableType) is read by no account call.
 */
class AccountTransform(@JvmField val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        15 -> LookStateMapper()
        16 -> AuthResultMapper()
        17 -> ActionMapper
        18 -> AccountResultMapper()
        19 -> app.mapper2.ActivitiesMapper()
        20 -> CountResultMapper()
        else -> throw AssertionError(kind)
    }
}
