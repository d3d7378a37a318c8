/*
 * Maps string expense codes to enum constants, one code per constant. fromCode compares the given
 * string against each constant's code in a single when expression and falls back to
 * DEFAULT_PLACEHOLDER when nothing matches, so every call returns a non-null constant.
 */
package com.torrinex.blue.metadata.content.expense.type

/**
 * The code is private to the enum and read only by fromCode, so callers outside the enum cannot
 * get a constant's code back from it.
 */
enum class ExpenseType2(private val code: String) {

    /**
     * Its own code "DEFAULT" has no branch in fromCode but still reaches this constant through the
     * else branch, as do null and unknown codes.
     */
    DEFAULT_PLACEHOLDER("DEFAULT"),
    ACCOMODATION( "EXACCOM"),
    ACCOMODATION_WITH_BREAKFAST("EXACCOM_NO_BREAKFAST"),
    AIRLINE_TICKETS("EXPLANE"),
    FERRY_BOAT("EXFERRYBOAT"),
    BUS("EXBUS"),
    CAR_RENTAL("EXCAR"),
    TRAIN("EXTRAIN"),
    TAXI("EXTAXI"),
    OTHER_TRANSPORT("EXTRANSPORT"),
    HOTEL_BREAKFAST(  "EXBRKFST"),
    FUEL("EXFUEL"),
    PARKING("EXPARKING"),
    ROAD_TOLL("EXROADTOLL"),
    TOLL_CHARGE_FOR_BRIGDE("EXBRIDGETOLL"),
    TOLL_CHARGE_FOR_ORESUN("EXTOLL_ORESUND"),
    TOLL_CHARGE_GREAT_BELT("EXTOLL_STOREBALT"),
    MEAL("EXMEAL"),
    REPRESENTATION("EXREPRES"),
    SOCIAL_EVENT( "EXSOCEVENT"),
    NEWSPAPERS_AND_MAGAZINES("EXNEWSPAPER"),
    BROADBAND_TELECOMMUNICATION("EXINTERNET"),
    HEALTH_SERVICE("EXHEALTH"),
    GIFTS("EXGIFT"),
    GIFTS_COLLEAGUES("EXGIFTS_COLLEAGUES"),
    GIFTS_CUSTOMERS("EXGIFTS_CUSTOMERS"),
    OFFICE_EQUIPMENT("EXOFFICE"),
    POSTAGE("EXPOSTAGE");

    companion object{
        fun fromCode(code: String?): ExpenseType2 {
          // Matching is exact, case-sensitive string equality: "EXTAXI" gives TAXI, while "extaxi"
          // or null gives DEFAULT_PLACEHOLDER. A new constant needs its own branch here, or its
          // code also ends up as DEFAULT_PLACEHOLDER.
          val expenseType = when(code){
               ACCOMODATION.code -> { ACCOMODATION }
               ACCOMODATION_WITH_BREAKFAST.code -> { ACCOMODATION_WITH_BREAKFAST }
               AIRLINE_TICKETS.code -> { AIRLINE_TICKETS }
               FERRY_BOAT.code -> { FERRY_BOAT }
               BUS.code -> { BUS }
               CAR_RENTAL.code -> { CAR_RENTAL }
               TRAIN.code -> {TRAIN}
               TAXI.code -> { TAXI }
               OTHER_TRANSPORT.code -> {OTHER_TRANSPORT}
               HOTEL_BREAKFAST.code -> {HOTEL_BREAKFAST}
               FUEL.code -> {FUEL}
               PARKING.code -> {PARKING}
               ROAD_TOLL.code -> { ROAD_TOLL }
               TOLL_CHARGE_FOR_BRIGDE.code -> {TOLL_CHARGE_FOR_BRIGDE}
               TOLL_CHARGE_FOR_ORESUN.code -> {TOLL_CHARGE_FOR_ORESUN}
               TOLL_CHARGE_GREAT_BELT.code-> {TOLL_CHARGE_GREAT_BELT}
               MEAL.code -> { MEAL }
               REPRESENTATION.code -> { REPRESENTATION }
               SOCIAL_EVENT.code->{ SOCIAL_EVENT }
               NEWSPAPERS_AND_MAGAZINES.code -> { NEWSPAPERS_AND_MAGAZINES }
               BROADBAND_TELECOMMUNICATION.code -> { BROADBAND_TELECOMMUNICATION }
               HEALTH_SERVICE.code -> { HEALTH_SERVICE }
               GIFTS.code -> { GIFTS }
               GIFTS_COLLEAGUES.code -> { GIFTS_COLLEAGUES }
               GIFTS_CUSTOMERS.code -> { GIFTS_CUSTOMERS }
               OFFICE_EQUIPMENT.code -> { OFFICE_EQUIPMENT }
               POSTAGE.code -> { POSTAGE }
               else -> { DEFAULT_PLACEHOLDER }
           }

          return expenseType
        }
    }
}
