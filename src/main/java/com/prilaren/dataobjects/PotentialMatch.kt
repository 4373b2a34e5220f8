/*
 * Holds one profile's display fields and filter answers, filled from either a NoteProfile or a
 * User, and turns it back into a MatchProfile, a User or a fresh copy. The constructor reads its
 * source once: a non-null NoteProfile is used and the User is then ignored, and with both null
 * every field keeps its declared default. From a User, each filter answer is kept only when its
 * wrapper exists and is marked visible, so hidden answers arrive here as null. toUser wraps each
 * non-null answer again, and clone copies the object by writing it to Gson JSON and reading it
 * back.
 */
package com.prilaren.dataobjects

import com.google.gson.annotations.SerializedName
import com.prilaren.api.ReadOnly
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.models.Photo
import java.io.Serializable
import com.google.gson.Gson
import com.prilaren.dataobjects.advancedFiltering.FilterableBool
import com.prilaren.dataobjects.advancedFiltering.FilterableEnum
import com.prilaren.dataobjects.advancedFiltering.FilterableEnumList
import com.prilaren.dataobjects.advancedFiltering.FilterableInt
import java.util.Date

/**
 * The constructor parameters are not val or var, so they are read only in init and are not kept as
 * properties.
 */
open class PotentialMatch(noteProfile: NoteProfile?, user : User?) : Serializable {

    @SerializedName("first_name") var firstName : String? = ""
    var id: String? = ""
    var location : String? = ""
    var hometown : String? = ""
    @SerializedName("is_ward_hopping")
    @ReadOnly
    var showAirplane : Boolean? = false
    var gender : String? = ""
    var age : Int? = 0
    var livingIn : String? = ""
    @SerializedName("is_ig_connected")
    @ReadOnly
    var igIsConnected : Boolean? = false
    var school : String? = null
    @SerializedName("height_in")
    var heightIn : Int? = null
    var heightCm : Int? = 0
    @SerializedName("mission_location")
    var missionLocation : String? = null
    @SerializedName("modified_at")
    var modifiedAt : String? = ""
    /**
     * The JSON key and MatchProfile both call this position, while this class and User call it
     * work. toMatchProfile and toUser convert between the two names.
     */
    @SerializedName("position")
    var work : String? = ""
    /**
     * init replaces this list as a whole. The NoteProfile path puts in a new empty list when the
     * source has none, so the default empty list is not shared.
     */
    var photos : ArrayList<Photo> = ArrayList()
    @SerializedName("profile_status")
    @ReadOnly
    var profileStatus : String? = ""

    /**
     * With location equal to "" this gives just the age, for example "27". Otherwise it gives "27
     * - Paris". A null location is not equal to "" and would print as "null", and a null age also
     * prints as "null".
     */
    val ageLocation: String
        get() {
            return if (location == "") {
                "$age"
            } else "$age - $location"
        }

    /**
     * init never sets this. When it is set, toUser sends only this photo, in place of the whole
     * photos list.
     */
    var photo: Photo? = null

    @ReadOnly
    var comments: List<Comment> = listOf()
    var onlineStatus: OnlineStatus? = null
    @SerializedName("can_share")
    var canShareProfile: Boolean? = false

    /**
     * Both init branches set this to true, so it stays false only when both constructor arguments
     * are null or when it is changed later.
     */
    var hasLiked: Boolean = false

    // ADVANCED FILTERS
    @SerializedName("church_activity")
    var churchActivity: Int? = null
    /**
     * Each filter field here is null when the source had no answer. When built from a User, it is
     * also null when the answer was hidden.
     */
    @SerializedName("fitness_level")
    var fitness: Int? = null
    var education: Int? = null
    @SerializedName("has_active_recommend")
    var templeRecommend: AdvancedFiltersListOptionsEnum? = null
    @SerializedName("has_children")
    var hasChildren: AdvancedFiltersListOptionsEnum? = null
    @SerializedName("languages_spoken")
    var languages: List<AdvancedFiltersListOptionsEnum>? = null
    @SerializedName("marital_history")
    var maritalHistory: AdvancedFiltersListOptionsEnum? = null
    @SerializedName("pet_opinion")
    var pets: AdvancedFiltersListOptionsEnum? = null
    @SerializedName("political_alignment")
    var politicalAlignment: Int? = null
    @SerializedName("relationship_goals")
    var relationshipGoals: List<AdvancedFiltersListOptionsEnum>? = null
    @SerializedName("served_a_mission")
    var servedAMission: Boolean? = null
    @SerializedName("wants_children")
    var wantsChildren: AdvancedFiltersListOptionsEnum? = null
    /**
     * The JSON key is dating_distance, but the property and the User and MatchProfile arguments
     * are named willingToRelocate.
     */
    @SerializedName("dating_distance")
    var willingToRelocate: AdvancedFiltersListOptionsEnum? = null
    /**
     * Of the two init branches, only the NoteProfile one sets smoking, alcohol and denomination.
     * toMatchProfile passes all three on.
     */
    @SerializedName("smoking") var smoking: AdvancedFiltersListOptionsEnum? = null
    @SerializedName("alcohol") var alcohol: AdvancedFiltersListOptionsEnum? = null
    @SerializedName("denomination") var denomination: AdvancedFiltersListOptionsEnum? = null

    init {
        // Values from a NoteProfile are copied as given, with no isVisible check. Null strings
        // become "" so ageLocation and toString see empty text.
        if (noteProfile != null) {
            comments = noteProfile.comments ?: listOf()
            firstName = noteProfile.firstName ?: ""
            id = noteProfile.connectionId
            onlineStatus = OnlineStatus.not_online
            age = noteProfile.age
            gender = noteProfile.gender ?: ""
            heightIn = noteProfile.heightIn
            hometown = noteProfile.hometown ?: ""
            location = noteProfile.location ?: ""
            missionLocation = noteProfile.missionLocation
            modifiedAt = noteProfile.modifiedAt ?: ""
            photos = noteProfile.photos ?: ArrayList()
            work = noteProfile.position ?: ""
            profileStatus = noteProfile.profileStatus ?: User.ProfileStatus.UNVERIFIED.status
            school = noteProfile.school
            hasLiked = true
            canShareProfile = noteProfile.canShare
            churchActivity = noteProfile.churchActivity
            fitness = noteProfile.fitnessLevel
            education = noteProfile.education
            templeRecommend = noteProfile.hasActiveRecommend
            hasChildren = noteProfile.hasChildren
            languages = noteProfile.languagesSpoken
            maritalHistory = noteProfile.maritalHistory
            pets = noteProfile.petOpinion
            politicalAlignment = noteProfile.politicalAlignment
            relationshipGoals = noteProfile.relationshipGoals
            servedAMission = noteProfile.servedAMission
            wantsChildren = noteProfile.wantsChildren
            willingToRelocate = noteProfile.willingToRelocate
            smoking = noteProfile.smoking
            alcohol = noteProfile.alcohol
            denomination = noteProfile.denomination
        } else if (user != null) {
            comments = user.comments ?: listOf()
            firstName = user.firstName ?: ""
            id = user.id
            age = user.age
            gender = user.gender ?: ""
            // Takes the number out of the height wrapper. A null wrapper gives a null heightIn.
            heightIn = user.heightIn?.value
            livingIn = user.livingIn ?: ""
            hometown = user.hometown ?: ""
            location = user.location ?: ""
            // The mission location depends on whether the served-a-mission answer is visible. If
            // that wrapper is null, or isVisible is anything but true, the location is dropped
            // even when the user has one set.
            missionLocation = if (user.servedAMission != null && user.servedAMission?.isVisible == true)
                user.missionLocation
            else null
            modifiedAt = user.modifiedAt ?: ""
            photos = user.photos
            work = user.work ?: ""
            profileStatus = user.profileStatus ?: User.ProfileStatus.UNVERIFIED.status
            // The school is gated by whether the education answer is visible, not by a flag of its
            // own.
            school = if(user.education != null && user.education?.isVisible == true)
                user.school
            else null
            hasLiked = true
            canShareProfile = user.canShareProfile
            // Every filter below follows the same rule. A null wrapper, or an isVisible other than
            // true, gives null; otherwise the wrapped value is copied. For example, fitness
            // visible with value 3 gives 3, and fitness hidden gives null.
            churchActivity = if(user.churchActivity != null && user.churchActivity?.isVisible == true && user.churchActivity != null)
                user.churchActivity?.value
            else null
            fitness = if(user.fitness != null && user.fitness?.isVisible == true && user.fitness != null)
                user.fitness?.value
            else null
            education = if(user.education != null && user.education?.isVisible == true && user.education != null)
                user.education?.value
            else null
            templeRecommend = if(user.templeRecommend != null && user.templeRecommend?.isVisible == true && user.templeRecommend != null)
                user.templeRecommend?.value
            else null
            hasChildren = if(user.hasChildren != null && user.hasChildren?.isVisible == true && user.hasChildren != null)
                user.hasChildren?.value
            else null
            languages = if(user.languages != null && user.languages?.isVisible == true && user.languages != null)
                user.languages?.value
            else null
            maritalHistory = if(user.maritalHistory != null && user.maritalHistory?.isVisible == true && user.maritalHistory != null)
                user.maritalHistory?.value
            else null
            pets = if(user.pets != null && user.pets?.isVisible == true && user.pets != null)
                user.pets?.value
            else null
            politicalAlignment = if(user.politicalAlignment != null && user.politicalAlignment?.isVisible == true && user.politicalAlignment != null)
                user.politicalAlignment?.value
            else null
            relationshipGoals = if(user.relationshipGoals != null && user.relationshipGoals?.isVisible == true && user.relationshipGoals != null)
                user.relationshipGoals?.value
            else null
            servedAMission = if(user.servedAMission != null && user.servedAMission?.isVisible == true && user.servedAMission != null)
                user.servedAMission?.value
            else null
            wantsChildren = if(user.wantsChildren != null && user.wantsChildren?.isVisible == true && user.wantsChildren != null)
                user.wantsChildren?.value
            else null
            willingToRelocate = if(user.willingToRelocate != null && user.willingToRelocate?.isVisible == true && user.willingToRelocate != null)
                user.willingToRelocate?.value
            else null
        }
    }

    /**
     * Lists the identity and display fields only. Filter answers, comments, photo, onlineStatus
     * and hasLiked are left out. Null fields print as the text null, so an unset school shows
     * school='null'.
     */
    override fun toString(): String {
        return "PotentialMatch{" +
                "id='" + id + '\'' +
                ", firstName='" + firstName + '\'' +
                ", location='" + location + '\'' +
                ", hometown='" + hometown + '\'' +
                ", livingIn='" + livingIn + '\'' +
                ", gender='" + gender + '\'' +
                ", age=" + age +
                ", school='" + school + '\'' +
                ", heightIn=" + heightIn +
                ", heightCm=" + heightCm +
                ", missionLocation='" + missionLocation + '\'' +
                ", modifiedAt='" + modifiedAt + '\'' +
                ", work='" + work + '\'' +
                ", photos=" + photos +
                ", profileStatus=" + profileStatus +
                ", isIgConnected=" + igIsConnected +
                ", canShare=" + canShareProfile +
                '}'
    }
}

/**
 * Builds the profile with seven fixed positional arguments, including a Date created at call time,
 * followed by named fields. A null id becomes "", a null age becomes 0 and a null profileStatus
 * becomes "". livingIn, comments, photo, onlineStatus and canShareProfile are not passed.
 */
fun PotentialMatch.toMatchProfile(): MatchProfile {
    return MatchProfile(
        null, null, null, null, Date(), "0", false,
        firstName = this.firstName,
        connectionId = this.id ?: "",
        age = this.age ?: 0,
        gender = this.gender,
        heightIn = this.heightIn,
        hometown = this.hometown,
        location = this.location,
        missionLocation = this.missionLocation,
        modifiedAt = this.modifiedAt,
        photos = this.photos,
        position = this.work,
        churchActivity = this.churchActivity,
        education = this.education,
        fitnessLevel = this.fitness,
        hasActiveRecommend = this.templeRecommend,
        hasChildren = this.hasChildren,
        languagesSpoken = this.languages,
        maritalHistory = this.maritalHistory,
        petOpinion = this.pets,
        politicalAlignment = this.politicalAlignment,
        relationshipGoals = this.relationshipGoals,
        servedAMission = this.servedAMission,
        wantsChildren = this.wantsChildren,
        willingToRelocate = this.willingToRelocate,
        profileStatus = this.profileStatus ?: "",
        school = this.school,
        alcohol = this.alcohol,
        denomination = this.denomination,
        smoking = this.smoking
    )
}

/**
 * Rebuilds a User by wrapping each non-null value in its Filterable type, always with the flags
 * (true, false). Null values stay null. So an answer that was hidden on the original User becomes
 * null in init and comes back here as absent, not as a hidden wrapper.
 */
fun PotentialMatch.toUser(): User {
    val user = User()
    user.comments = this.comments
    user.firstName = this.firstName ?: ""
    user.id = this.id ?: ""
    user.age = this.age
    user.gender = this.gender ?: ""
    // Uses the same wrapper flags as the filter fields below, so height comes back in the same
    // form as the other Int answers.
    user.heightIn = this.heightIn?.let { FilterableInt(true, false, it) }
    user.hometown = this.hometown ?: ""
    user.location = this.location ?: ""
    user.missionLocation = this.missionLocation
    user.modifiedAt = this.modifiedAt ?: ""
    // A set photo wins: the User gets a one-item list holding just that photo, even if photos
    // holds more. The ?: Photo() is needed because photo is a mutable property that the compiler
    // cannot smart-cast after the null check.
    user.photos = if(this.photo != null) {
        arrayListOf(this.photo ?: Photo())
    } else {
        this.photos
    }
    user.work = this.work ?: ""
    // Falls back to the unverified status when profileStatus is null, the same default that init
    // uses.
    user.profileStatus = this.profileStatus ?: User.ProfileStatus.UNVERIFIED.status
    user.school = this.school
    user.canShareProfile = this.canShareProfile

    user.churchActivity = this.churchActivity?.let { FilterableInt(true, false, it) }
    user.fitness = this.fitness?.let { FilterableInt(true, false, it) }
    user.education = this.education?.let { FilterableInt(true, false, it) }
    user.templeRecommend = this.templeRecommend?.let { FilterableEnum(true, false, it) }
    user.hasChildren = this.hasChildren?.let { FilterableEnum(true, false, it) }
    user.languages = this.languages?.let { FilterableEnumList(true, false, it) }
    user.maritalHistory = this.maritalHistory?.let { FilterableEnum(true, false, it) }
    user.pets = this.pets?.let { FilterableEnum(true, false, it) }
    user.politicalAlignment = this.politicalAlignment?.let { FilterableInt(true, false, it) }
    user.relationshipGoals = this.relationshipGoals?.let { FilterableEnumList(true, false, it) }
    user.servedAMission = this.servedAMission?.let { FilterableBool(true, false, it) }
    user.wantsChildren = this.wantsChildren?.let { FilterableEnum(true, false, it) }
    user.willingToRelocate = this.willingToRelocate?.let { FilterableEnum(true, false, it) }

    return user
}

/**
 * Gson writes each field under its JSON key and reads the result into a new PotentialMatch, so
 * nested lists such as photos and comments come back as new objects rather than shared ones.
 * ageLocation has no backing field, so it is not written; it is recomputed from the copied age and
 * location.
 */
fun PotentialMatch.clone(): PotentialMatch {
    val gson = Gson()
    // Passing the class explicitly makes Gson serialize by PotentialMatch's declared fields, even
    // when this is a subclass instance.
    val json = gson.toJson(this, PotentialMatch::class.java)
    return gson.fromJson(json, PotentialMatch::class.java)
}
