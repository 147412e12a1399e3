/*
 * Gson deserializer for LoginResponse that picks the concrete subtype at parse time from a global
 * AppConfig flag. The same JSON element is read either as the NewSession shape or as the
 * OldSession shape.
 */
package it.vodafone.myVodafoneBusiness.data.repository.impl

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import it.vodafone.myVodafoneBusiness.data.api.entity.login.LoginResponse

import java.lang.reflect.Type

import config.AppConfig

/**
 * Depending on old/new session, the response changes
 */
class LoginResponseAdapter : JsonDeserializer<LoginResponse> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LoginResponse {
        // The flag is read on every call, so it must be set before the login response is parsed;
        // changing it later affects only later parses.
        return if (AppConfig.newSessionGathered) {
            context.deserialize<LoginResponse>(json, LoginResponse.NewSession::class.java)
        } else {
            context.deserialize<LoginResponse>(json, LoginResponse.OldSession::class.java)
        }
    }
}
