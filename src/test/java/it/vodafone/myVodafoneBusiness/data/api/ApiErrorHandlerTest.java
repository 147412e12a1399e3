package it.vodafone.myVodafoneBusiness.data.api;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import it.vodafone.myVodafoneBusiness.R;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

/** What the listener of a failed call hears: the server's message, the status's text, a timeout. */
@RunWith(RobolectricTestRunner.class)
public class ApiErrorHandlerTest {

    static class Heard implements ApiListener {
        final List<String> events = new ArrayList<>();
        public void onRequestStart(int id) { events.add("start " + id); }
        public void onRequestError(int id, String code, String message) { events.add("error " + id + " " + code); }
        public void onRequestEnd(int id) { events.add("end " + id); }
    }

    @Test
    public void anHttpErrorGivesTheServerMessageAndA503TheUnavailableText() {
        Context context = RuntimeEnvironment.getApplication();
        Heard heard = new Heard();
        ApiErrorHandler.INSTANCE.handleResponseError(Response.error(418,
                ResponseBody.create(MediaType.get("application/json"), "{\"message\":\"Out of tea\"}")), 99, heard);
        ApiErrorHandler.INSTANCE.handleResponseError(Response.error(503,
                ResponseBody.create(MediaType.get("application/json"), "")), 99, heard);
        assertEquals(Arrays.asList("error 99 Out of tea", "error 99 " + context.getString(R.string.api_error_503)),
                heard.events);
    }

    @Test
    public void aRefusedDashboardGivesTheServerMessage() throws Exception {
        String base = server.BackendServer.start(0);
        System.setProperty("backend.url", base);
        api.ApiService api = new app.di.AppModule(RuntimeEnvironment.getApplication()).provideApiService();
        it.vodafone.myVodafoneBusiness.data.api.entity.Configuration.Endpoints endpoints = new it.vodafone.myVodafoneBusiness.data.api.entity.Configuration.Endpoints();
        endpoints.setDashboardConfiguration(base + "/auth/login");   // a GET without credentials: 400 "User not found"
        app.model.EndpointsModel.getInstance().setEndpoints(endpoints);
        Resource<?> last = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, c) ->
                kotlinx.coroutines.flow.FlowKt.last(new app.dashboard5.DashboardRepository(api, new app.auth.session.TokenRefresher(api)).getPreferences(), c));
        Heard heard = new Heard();
        ApiErrorHandler.INSTANCE.handleThrowable(last.getError(), 26, heard);   // as the home's cards hand on a dashboard's error
        assertEquals(Arrays.asList("error 26 User not found"), heard.events);
    }

    @Test
    public void aTimeoutIsToldAsATimeout() {
        Heard heard = new Heard();
        ApiErrorHandler.INSTANCE.handleNetworkError(new SocketTimeoutException("timeout"), 99, heard);
        assertEquals(Arrays.asList("error 99 " + RuntimeEnvironment.getApplication().getString(R.string.vf_error_timeout)),
                heard.events);
    }
}
