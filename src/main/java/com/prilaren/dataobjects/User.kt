/*
 * Holds one member's profile, search preferences, premium switches and chat timestamps as a
 * mutable object that Gson maps by its SerializedName keys, that Jackson reads while ignoring
 * unknown properties, and that the chat list takes as an IUser. A few values are derived rather
 * than stored: the account status name comes from acctStatusId, and feet and inches come from
 * heightIn. clone makes a shallow copy. getSerializableCopy copies this object's declared fields
 * into another User by reflection, turning most empty strings and empty arrays into null.
 * setHeightCm fills heightCm from SharedPreferences or from heightIn, but only when metric units
 * are on.
 */
package com.prilaren.dataobjects

import android.content.SharedPreferences
import android.text.TextUtils
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import com.prilaren.api.ReadOnly
import com.prilaren.dataobjects.advancedFiltering.FilterableBool
import com.prilaren.dataobjects.advancedFiltering.FilterableEnum
import com.prilaren.dataobjects.advancedFiltering.FilterableEnumList
import com.prilaren.dataobjects.advancedFiltering.FilterableInt
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.utils.useMetric
import com.prilaren.helper.mutualcommonandnetworking.utils.inToCm
import com.prilaren.helper.heightToString
import com.prilaren.util.ResourceProvider
import com.stfalcon.chatkit.commons.models.IUser
import java.io.Serializable
import java.lang.reflect.Field
import java.util.ArrayList
import java.util.Date

/**
 * Unknown JSON properties are skipped rather than failing the parse. Java serialization of an
 * instance also needs each non-null field value, such as photos, comments and the filterable
 * values, to be Serializable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
open class User : Serializable, Cloneable, IUser {

    // Read as user.id through IUser's getId(); Gson reads and writes it under "id".
    @SerializedName("id")
    private var idValue: String? = ""
    var uuid: String? = ""
    @SerializedName("gf_id")
    var gfId: String? = ""
    @SerializedName("fb_link")
    var fbLink: String? = ""
    @SerializedName("first_name")
    var firstName: String? = ""
    @SerializedName("last_name")
    var lastName: String? = ""
    var email: String? = ""
    var location: String? = ""
    var lat: Float? = 0f
    var lng: Float? = 0f
    @SerializedName("lat_lng_updated_at")
    var latLngUpdatedAt: String? = ""
    var locality: String? = ""
    @SerializedName("admin_area")
    var adminArea: String? = ""
    var country: String? = ""
    @SerializedName("country_code")
    var countryCode: String? = ""
    var hometown: String? = ""
    var livingIn: String? = ""
    var gender: String? = ""
    var age: Int? = 0
    var birthdate: Date? = null
    var school: String? = null
    @SerializedName("acct_status_id")
    var acctStatusId: Int? = null
    /**
     * acctStatusId by its AccountStatusEnum name in lower case ("new", "pending", "suspended", ...);
     * null for an unset or unlisted id. Setting a name that matches no entry clears the id.
     */
    var acctStatus: String?
        get() = acctStatusId?.let { AccountStatusEnum.getByValue(it) }?.name?.lowercase()
        set(value) {
            // The match ignores case, so "Pending" or "PENDING" both store PENDING's num; a null
            // value matches nothing and so also sets acctStatusId to null.
            acctStatusId = AccountStatusEnum.values().firstOrNull { it.name.equals(value, true) }?.num
        }
    var paused: Boolean? = false
    @SerializedName("drip_state")
    var dripState: String? = ""
    @SerializedName("about_me")
    var aboutMe: String? = ""
    @SerializedName("height_in")
    var heightIn: FilterableInt? = null
    /**
     * Left at 0 until setHeightCm fills it, and then only in metric mode; a null value is never
     * filled.
     */
    var heightCm: Int? = 0
    /** The feet of heightIn (the other version's height_ft, with the rest of heightIn as its inches). */
    val heightFt: Int
        get() = (heightIn?.value ?: 0) / 12

    /** The height as the legacy more-info panel shows it (feet and inches, or cm in metric units); null before res. */
    fun getHeightString(res: ResourceProvider?): String? =
        res?.let { heightToString(heightFt, (heightIn?.value ?: 0) % 12, heightCm ?: 0, it) }
    @SerializedName("mission_location")
    var missionLocation: String? = null
    @SerializedName("pref_search_gps")
    var isPrefSearchGps: Boolean? = false
    @SerializedName("pref_search_city")
    var prefSearchCity: String? = ""
    @SerializedName("pref_search_lat")
    var prefSearchLat: Float? = 0f
    @SerializedName("pref_search_lng")
    var prefSearchLng: Float? = 0f
    @SerializedName("pref_search_radius")
    var prefSearchRadius: Int = 0
    /** Distance is not a filter: matches come from anywhere. */
    @SerializedName("distance_off")
    var isDistanceOff: Boolean = false
    /** The older drawer's search preferences: ages, heights in inches and in cm, the radius in km, one country. */
    @SerializedName("pref_age_low")
    var prefAgeLow: Int = 0
    @SerializedName("pref_age_high")
    var prefAgeHigh: Int = 0
    @SerializedName("pref_height_min")
    var prefHeightMin: Int = 0
    @SerializedName("pref_height_max")
    var prefHeightMax: Int = 0
    @SerializedName("pref_height_min_cm")
    var prefHeightMinCm: Int = 0
    @SerializedName("pref_height_max_cm")
    var prefHeightMaxCm: Int = 0
    @SerializedName("pref_search_radius_km")
    var prefSearchRadiusKm: Int = 0
    @SerializedName("search_by_country")
    var searchByCountry: Boolean = false
    /** The older drawer's notification and notes switches. */
    @SerializedName("notif_match")
    var notifMatch: Boolean = true
    @SerializedName("notif_message")
    var notifMessage: Boolean = true
    @SerializedName("notif_notes")
    var notifNotes: Boolean = true
    @SerializedName("in_app_vib")
    var inAppVib: Boolean = true
    @SerializedName("auto_archive_notes")
    var autoArchiveNotes: Boolean = false
    /** Travel mode (a premium feature) is on. */
    @SerializedName("p_ward_hop")
    var p_ward_hop: Boolean? = false
    @SerializedName("p_ninja_mode")
    var p_ninja_mode: Boolean? = false
    @SerializedName("p_no_ads")
    var p_no_ads: Boolean? = false
    @SerializedName("super_user")
    var isSuperUser: Boolean? = false
    @SerializedName("dating_distance")
    var willingToRelocate: FilterableEnum? = null
    /**
     * Kept as text; setAppVersion turns a Long such as 1234 into "1234", and getAppVersion returns
     * it.
     */
    @SerializedName("app_version")
    private var appVersion: String = ""
    @SerializedName("created_at")
    var createdAt: String? = ""
    @SerializedName("modified_at")
    var modifiedAt: String? = ""
    @SerializedName("deleted_at")
    var deletedAt: String? = ""

    //Extra fields
    @SerializedName("position")
    var work: String? = ""
    var education: FilterableInt? = null
    @SerializedName("served_a_mission")
    var servedAMission: FilterableBool? = null
    @SerializedName("church_activity")
    var churchActivity: FilterableInt? = null
    @SerializedName("political_alignment")
    var politicalAlignment: FilterableInt? = null
    @SerializedName("has_children")
    var hasChildren: FilterableEnum? = null
    @SerializedName("wants_children")
    var wantsChildren: FilterableEnum? = null
    @SerializedName("marital_history")
    var maritalHistory: FilterableEnum? = null
    @SerializedName("relationship_goals")
    var relationshipGoals: FilterableEnumList? = null
    /** The relationship-interest step's value; the key is C's datingInterest. */
    @SerializedName("dating_interest")
    var datingInterest: Int = 0
    @SerializedName("has_active_recommend")
    var templeRecommend: FilterableEnum? = null
    @SerializedName("pet_opinion")
    var pets: FilterableEnum? = null
    @SerializedName("languages_spoken")
    var languages: FilterableEnumList? = null
    @SerializedName("fitness_level")
    var fitness: FilterableInt? = null
    @SerializedName("smoking")
    var smoking: FilterableEnum? = null
    @SerializedName("alcohol")
    var alcohol: FilterableEnum? = null
    @SerializedName("denomination")
    var denomination: FilterableEnum? = null


    //Chat related
    @SerializedName("matched_at")
    var matchedAt: Date? = null
    @SerializedName("last_message_at")
    var lastMessageAt: Date? = null

    //Misc things
    @SerializedName("prompt_id")
    var promptId: Int? = 0
    @SerializedName("gender_id")
    var genderId: Int? = null
    /**
     * Never null by default; getSerializableCopy passes it to the target by reference, because an
     * ArrayList is neither a String nor an array.
     */
    var photos: ArrayList<Photo> = ArrayList()
    var about: String? = ""
    @ReadOnly
    @SerializedName("profile_status")
    var profileStatus: String? = ""
    @SerializedName("is_ig_connected")
    var igIsConnected: Boolean? = false
    @SerializedName("is_ward_hopping")
    @ReadOnly
    var showAirplane: Boolean? = false
    @SerializedName("can_share")
    var canShareProfile: Boolean? = false
    var onlineStatus: OnlineStatus? = null

    @ReadOnly
    var comments: List<Comment>? = emptyList()

    /**
     * A null id reads as "", so chat code always gets a non-null id.
     */
    override fun getId(): String {
        return idValue ?: ""
    }

    override fun getName(): String {
        return firstName ?: ""
    }

    /**
     * Always null, so the chat list has no avatar URL from this object.
     */
    override fun getAvatar(): String? {
        return null
    }

    fun setId(id: String) {
        this.idValue = id
    }

    /**
     * Stored through java.lang.Long.toString, giving decimal digits with a leading "-" for
     * negative values.
     */
    fun setAppVersion(appVersion: Long) {
        this.appVersion = java.lang.Long
            .toString(appVersion)
    }

    fun getAppVersion(): String {
        return appVersion
    }

    /**
     * With age 30 and location "Provo" this gives "30 - Provo"; with a null or empty location it
     * gives "30", and "" when age is also null.
     */
    fun getAgeLocation(): String {
        return if (location != "" && location != null) {
            "$age - $location"
        } else {
            "${age ?: ""}"
        }
    }

    /**
     * Only a subset of fields is printed: the search, notification, premium and filterable extra
     * fields are left out, apart from heightIn. String values are wrapped in single quotes and
     * numbers are not.
     */
    override fun toString(): String {
        return "User{" +
                "id='" + idValue + '\''.toString() +
                ", uuid='" + uuid + '\''.toString() +
                ", fbLink='" + fbLink + '\''.toString() +
                ", firstName='" + firstName + '\''.toString() +
                ", lastName='" + lastName + '\''.toString() +
                ", email='" + email + '\''.toString() +
                ", location='" + location + '\''.toString() +
                ", lat=" + lat +
                ", lng=" + lng +
                ", latLngUpdatedAt='" + latLngUpdatedAt + '\''.toString() +
                ", locality='" + locality + '\''.toString() +
                ", admin_area='" + adminArea + '\''.toString() +
                ", country='" + country + '\''.toString() +
                ", country_code='" + countryCode + '\''.toString() +
                ", hometown='" + hometown + '\''.toString() +
                ", livingIn='" + livingIn + '\''.toString() +
                ", gender='" + gender + '\''.toString() +
                ", age=" + age +
                ", birthdate=" + birthdate +
                ", school='" + school + '\''.toString() +
                ", acctStatusId='" + acctStatusId + '\''.toString() +
                ", paused='" + paused + '\''.toString() +
                ", dripState='" + dripState + '\''.toString() +
                ", aboutMe='" + aboutMe + '\''.toString() +
                ", heightIn=" + heightIn +
                ", heightCm=" + heightCm +
                ", missionLocation='" + missionLocation + '\''.toString() +
                ", prefSearchGps=" + isPrefSearchGps +
                ", prefSearchCity='" + prefSearchCity + '\''.toString() +
                ", prefSearchLat=" + prefSearchLat +
                ", prefSearchLng=" + prefSearchLng +
                ", superUser=" + isSuperUser +
                ", appVersion='" + appVersion + '\''.toString() +
                ", createdAt='" + createdAt + '\''.toString() +
                ", modifiedAt='" + modifiedAt + '\''.toString() +
                ", deletedAt='" + deletedAt + '\''.toString() +
                ", work='" + work + '\''.toString() +
                ", matchedAt=" + matchedAt +
                ", lastMessageAt=" + lastMessageAt +
                ", promptId='" + promptId + '\''.toString() +
                ", photos=" + photos +
                ", profileStatus=" + profileStatus +
                ", isIgConnected=" + igIsConnected +
                ", canShare=" + canShareProfile +
                '}'.toString()
    }

    /**
     * User implements Cloneable, so Object.clone cannot throw here and the catch only satisfies
     * the checked signature. The copy is shallow: photos, comments, dates and the filterable
     * objects stay shared with the original, so changing them in place affects both.
     */
    public override fun clone(): User {
        try {
            return super.clone() as User
        } catch (e: CloneNotSupportedException) {
            throw AssertionError()
        }
    }



    /**
     * This object is the source and user is the target; the target is changed in place and also
     * returned. Only fields declared on User itself are visited, so fields added by a subclass are
     * not copied. For example, an empty email becomes null in the target, while an empty school is
     * copied as "".
     */
    fun getSerializableCopy(user: User): User {
        // Starts empty so that, if reading the fields fails, the loop does nothing and the target
        // comes back unchanged.
        var userFields = arrayOf<Field>()

        try {
            userFields = User::class.java.declaredFields
        } catch (e: Exception) {
            e.printStackTrace()
        }

        for (field in userFields) {
            try {
                // Each field is read from this object; an access failure is printed and the loop
                // moves on to the next field, leaving that target field as it was.
                val `object` = field.get(this)

                if (`object` != null) {
                    // Empty strings are cleared, except for fields the profile keeps as blank text
                    if ((`object` is String) && TextUtils.isEmpty(`object`)) {
                        // These four names keep an empty string, so the target sends a blank value
                        // rather than dropping the key; every other empty String field becomes
                        // null.
                        if (field.name != "school" &&
                            field.name != "missionLocation" &&
                            field.name != "work" &&
                            field.name != "hometown"
                        ) {
                            field.set(user, null)
                        }
                    } else if (`object`.javaClass.isArray && (`object` as Array<Any>).isEmpty()) {
                        // Only real Java arrays reach this test; lists and other objects fall
                        // through to the plain copy below.
                        field.set(user, null)
                    } else {
                        field.set(user, `object`)
                    }
                } else {
                    // A null source value overwrites whatever the target held.
                    field.set(user, `object`)

                }
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }

        }
        return user
    }

    /**
     * Runs only when useMetric is on and heightCm is exactly 0. A stored nonzero "height_cm" is
     * taken as it is and wins over the current heightIn. Otherwise the value is computed with
     * inToCm from heightIn, using 0 when heightIn is missing, and saved, so later calls read it
     * back.
     */
    fun setHeightCm(pref: SharedPreferences) {
        if (useMetric) {
            if (heightCm != null && heightCm == 0) {
                // A stored 0 and a missing key look the same here, so both take the
                // compute-and-save path.
                if (pref.getInt("height_cm", 0) == 0) {
                    val prefEditor = pref.edit()
                    heightCm = inToCm(heightIn?.value ?: 0)
                    prefEditor.putInt("height_cm", heightCm ?: 0)
                    prefEditor.apply()
                } else
                    heightCm = pref.getInt("height_cm", inToCm(heightIn?.value ?: 0))
            }
        }
    }

    /**
     * Each constant carries the lower-case text it stands for, for example VERIFIED has
     * "verified".
     */
    enum class ProfileStatus constructor(val status:String) {
        VERIFIED("verified"),
        PENDING("pending"),
        UNVERIFIED("unverified"),
        FAILED("failed")
    }


}
