/*
 * Option codes for list filters. They are grouped into runs by category: languages, marital
 * status, pets, kids, wanting children, relocation, relationship plans, recommend status,
 * denomination, smoking and alcohol. Each run numbers its own entries from 0, so a num value
 * repeats across categories and cannot identify an option on its own. FilterListEnum sends these
 * options by name, turning some category-specific entries into shared names.
 */
package com.prilaren.dataobjects.advancedFiltering

enum class AdvancedFiltersListOptionsEnum (val num: Int) {
    english(0),
    spanish(1),
    portuguese(2),
    tagalog(3),
    cebuano(4),
    french(5),
    german(6),
    russian(7),
    japanese (8),
    korean (9),
    mandarin (10),
    language_other (11),

    /**
     * num starts again at 0 here, so english and never_married both have num 0.
     */
    never_married (0),
    divorced (1),
    widowed (2),

    all (0),
    dogs (1),
    cats (2),
    pets_none (3),
    indifferent (4),
    p_not_say_pets (5),

    no_kids(0),
    kids_not_with_me(1),
    kids_joint(2),
    kids_with_me(3),
    kids_grown(4),

    want(0),
    not_want (1),
    wants_children_open_to_all (2),
    p_not_say_wants_children (3),

    willing_to_relocate (0),
    not_willing_to_relocate (1),
    relocation_open_to_all (2),
    p_not_say_dating_distance (3),

    friends (0),
    casual (1),
    serious (2),
    civil (3),
    temple (4),
    p_not_say_relationship_plans_mutual (5),
    p_not_say_relationship_plans_ark (4),

    yes (0),
    working_on (1),
    do_not_want (2),
    p_not_say_temple_recommend (3),

    anglican (0),
    baptist (1),
    catholic (2),
    lutheran (3),
    reformed_christian (4),
    methodist (5),
    seventh_day_adventist (6),
    protestant (7),
    pentacostal (8),
    jehovas_witness (9),
    latter_day_saints (10),
    non_denomination (11),
    denomination_other (12),

    frequently (0),
    occasionally (1),
    almost_never (2),
    never (3),
    p_not_say_smoking (4),

    regularly (0),
    socially (1),
    alcohol_none (2),
    p_not_say_alcohol (3),

    /**
     * FilterListEnum emits these shared names in place of entries such as relocation_open_to_all,
     * language_other and alcohol_none; all three have num 0.
     */
    open_to_all (0),
    other (0),
    none (0),
}
