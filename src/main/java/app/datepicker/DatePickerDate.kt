/*
 * A picked date together with the tag of the picker that produced it. Equality and hashing use all
 * four fields.
 */
package app.datepicker

class DatePickerDate(
    val year: Int,
    val monthOfYear: Int,
    val dayOfMonth: Int,
    val tag: String
) {
    /**
     * Folds the same fields that equals compares with the usual 31 multiplier, so equal values
     * always hash the same.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + year
        result = 31 * result + monthOfYear
        result = 31 * result + dayOfMonth
        result = 31 * result + tag.hashCode()
        return result
    }

    override fun equals(other: Any?) = other is DatePickerDate &&
            year == other.year && monthOfYear == other.monthOfYear &&
            dayOfMonth == other.dayOfMonth && tag == other.tag

    override fun toString() = "DatePickerDate(year=$year, monthOfYear=$monthOfYear, dayOfMonth=$dayOfMonth, tag=$tag)"
}
