/*
 * Builds the app's WebService through its own provider chain (settings, Gson, an OkHttp client
 * that reads the saved token, Retrofit) and points it at a JDK HttpServer on a free loopback port.
 * The test registers canned replies with reply, starts the server, then builds the service with
 * service, which must come after start because the port is only known then. await turns each
 * LiveData call into one ApiResponse. The test checks three cases: a 200 body gives a success with
 * its code, a 404 gives an error holding the raw body, and a refused connection gives an error
 * with code 0.
 */
package com.bravazo.stories.util.calladapter

import android.os.Looper
import androidx.lifecycle.LiveData
import com.bravazo.stories.api.ApiSettings
import com.bravazo.stories.api.GsonProvider
import com.bravazo.stories.api.OkHttpClientProvider
import com.bravazo.stories.api.RetrofitProvider
import com.bravazo.stories.api.WebServiceProvider
import com.bravazo.stories.remote.WebService
import com.bravazo.stories.util.resource.ApiErrorResponse
import com.bravazo.stories.util.resource.ApiResponse
import com.bravazo.stories.util.resource.ApiSuccessResponse
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.net.ServerSocket
import javax.inject.Provider

/**
 * The network stack as the component builds it, against a small HTTP server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
class CustomCallAdapterFactoryTest {

    /**
     * Port 0 lets the system pick any free port; the real one is read back through
     * server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Set on the server's thread by every reply context, so it holds the Authorization header of
     * the last request served.
     */
    private var authorization: String? = null

    @After
    fun stop() {
        server.stop(0)
        // Cleared so that later tests in the same JVM do not inherit this test's base URL.
        System.clearProperty("stories.base.url")
    }

    private fun reply(path: String, code: Int, body: String) {
        server.createContext(path) { exchange ->
            authorization = exchange.requestHeaders.getFirst("Authorization")
            val bytes = body.toByteArray()
            // The exact body length is sent first, and the body is written after it.
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    private fun service(baseUrl: String): WebService {
        // Set first, ahead of every provider built below, so the service built here aims at this
        // base URL.
        System.setProperty("stories.base.url", baseUrl)
        val settings = ApiSettings()
        val prefs = ApiSettings.getPreferences(RuntimeEnvironment.getApplication())
        // commit() writes synchronously, so "token-1" is stored before the client is built and any
        // request is made.
        prefs.edit().putString("authToken", "token-1").commit()
        val client = OkHttpClientProvider(settings, Provider { prefs })
        return WebServiceProvider(settings, RetrofitProvider(settings, GsonProvider(settings), client)).get()
    }

    private fun <T> await(live: LiveData<ApiResponse<T>>): ApiResponse<T> {
        var value: ApiResponse<T>? = null
        live.observeForever { value = it }
        val end = System.currentTimeMillis() + 10_000
        // Polls in 10 ms steps for at most 10 s. If nothing arrives in that time, value!! throws.
        while (value == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            // Robolectric's main looper runs posted work only when it is idled, so each pass idles
            // it to let a value reach the observer.
            shadowOf(Looper.getMainLooper()).idle()
        }
        return value!!
    }

    @Test
    fun mapsBodiesErrorBodiesAndFailedConnections() {
        reply("/login", 200, """{"status":{"message":"ok","code":"10200"},"data":{"token":"abc"}}""")
        reply("/forgotPassword", 404, """{"status":{"message":"unknown email"}}""")
        reply("/story", 200, """{"status":{"message":"ok","code":"10200"},"data":[]}""")
        server.start()
        val api = service("http://127.0.0.1:${server.address.port}/")

        val ok = await(api.validateCredentials("a@b.c", "pw")) as ApiSuccessResponse
        assertEquals("abc", ok.body.data!!.token)
        assertEquals(200, ok.code)
        // The stored token arrives unchanged as the whole Authorization value, with no prefix.
        assertEquals("token-1", authorization)

        val error = await(api.forgotPassword("x@b.c")) as ApiErrorResponse
        // errorMessage is the whole raw error body, not just its status message.
        assertEquals("""{"status":{"message":"unknown email"}}""", error.errorMessage)
        assertEquals(404, error.code)

        // Call methods keep Retrofit's own adapter.
        assertEquals(emptyList<Any>(), api.fetchStoriesPList("acmeportal", "0", "7").execute().body()!!.data)

        // Binds a free port and closes it at once, so a connection to that port is most likely
        // refused.
        val closed = ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }
        val failed = await(service("http://127.0.0.1:$closed/").fetchPostList()) as ApiErrorResponse
        // With no HTTP response at all, the code is 0 and the message is still not empty.
        assertEquals(0, failed.code)
        assertTrue(failed.errorMessage.isNotEmpty())
    }
}
