/*
 * Declares a type with no members, so an instance carries no data.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

class EmptyResponse
