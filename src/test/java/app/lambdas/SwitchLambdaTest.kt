/*
 * Applies SwitchLambda with 3 to a request builder and checks the built request: the profile path,
 * the consumer authorization header made from the token, and a form holding only the non-null
 * profile fields plus the track id.
 */
package app.lambdas

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.internal.entities.PersonProfile
import okhttp3.FormBody
import org.junit.Assert.assertEquals
import org.junit.Test

class SwitchLambdaTest {
    /** The profile update form: the token's consumer header, the set fields and the track; unset fields are not sent. */
    @Test
    fun profileUpdateSendsOnlyTheSetFields() {
        val request = RequestBuilder("https://passport.test")
        // Three of the six fields are null, and none of them may reach the form.
        val person = PersonProfile("Ann", "Anna", null, "1990-01-02", null, null)

        SwitchLambda("tok", person, "track-1", 3).invoke(request)
        val built = request.build()

        assertEquals("/1/bundle/account/person/", built.url.encodedPath)
        assertEquals("OAuth tok", built.header("Ya-Consumer-Authorization"))
        val form = built.body as FormBody
        val fields = (0 until form.size).associate { form.name(it) to form.value(it) }
        // display_name, firstname and birthday come from the set fields, and track_id comes from
        // the third argument.
        assertEquals(mapOf("display_name" to "Ann", "firstname" to "Anna", "birthday" to "1990-01-02", "track_id" to "track-1"), fields)
    }
}
