package app.mapper2

import account.model.ErrorResult
import account.model.NetworkError
import account.model.TokenResult
import api.ApiError
import app.api2.EmptyEvent
import app.api2.Error
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The sign-in result rules: a server refusal keeps its error, an empty answer is a token-less result, no answer is a network error. */
class AuthResultMapperTest {
    private val mapper = AuthResultMapper()

    @Test
    fun refusalEmptyAndNoAnswerMapToTheirResults() {
        val error = ApiError(-1000, "password reset required", listOf("password.reset.required"))
        assertEquals(ErrorResult(error), mapper.toAuthResult(Error(error)))
        assertNull((mapper.toAuthResult(EmptyEvent(204)) as TokenResult).tokenData)
        assertTrue(mapper.toAuthResult(app.api2.NetworkError("timeout")) is NetworkError)
    }

    @Test
    fun wishlistCountOfAnEmptyAnswerIsMinusOne() {
        val result = CountResultMapper().toCountResult(EmptyEvent(204))
        assertEquals(-1, (result as app.account3.UserIdData).userId)
    }
}
