package com.prilaren.dataobjects

import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.models.Photo
import java.util.Date

/**
 * A profile the user is connected to: a match (MatchProfile) or a note sender (NoteProfile). The
 * chat list and the new-matches row sort and show both through these members.
 */
abstract class ConnectionProfile {
    abstract val connectionId: String
    abstract val firstName: String?
    abstract val age: Int
    abstract val gender: String?
    abstract val heightIn: Int?
    abstract val hometown: String?
    abstract val location: String?
    abstract val missionLocation: String?
    abstract val modifiedAt: String?
    abstract val photos: ArrayList<Photo>?
    abstract val position: String?
    abstract val profileStatus: String?
    abstract val churchActivity: Int?
    abstract val fitnessLevel: Int?
    abstract val education: Int?
    abstract val hasActiveRecommend: AdvancedFiltersListOptionsEnum?
    abstract val hasChildren: AdvancedFiltersListOptionsEnum?
    abstract val languagesSpoken: List<AdvancedFiltersListOptionsEnum>?
    abstract val maritalHistory: AdvancedFiltersListOptionsEnum?
    abstract val petOpinion: AdvancedFiltersListOptionsEnum?
    abstract val politicalAlignment: Int?
    abstract val relationshipGoals: List<AdvancedFiltersListOptionsEnum>?
    abstract val servedAMission: Boolean?
    abstract val alcohol: AdvancedFiltersListOptionsEnum?
    abstract val denomination: AdvancedFiltersListOptionsEnum?
    abstract val smoking: AdvancedFiltersListOptionsEnum?
    abstract val wantsChildren: AdvancedFiltersListOptionsEnum?
    abstract val willingToRelocate: AdvancedFiltersListOptionsEnum?
    abstract val school: String?

    /** The date the chat list orders connections by. */
    abstract val sortByDate: Date
}
