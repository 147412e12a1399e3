/*
 * Gson-mapped counter detail holding an id, a description and its components, an empty list by
 * default.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as c_2

data class CounterDetail(

    @c_2("id")
    var id: String? = null,

    @c_2("description")
    var description: String? = null,

    @c_2("components")
    var components: List<CounterComponent> = ArrayList()

)
