/*
 * Describes a multiple-choice field with id-text options, and offers a lookup from an option id to
 * its display text.
 */
package com.melleria.interior.mvvm.common.bean

class DesignMultipleChoiceBean(
    override var title: CharSequence?,
    override var key: String?,
    override var value: CharSequence? = "",
    override var marginTop: Float = 1f,
    override var isRequired: Boolean = true,
    val originalData: List<MultipleChoiceData> = emptyList()
) : DesignBaseBean(title = title, key = key, value = value, marginTop = marginTop, isRequired = isRequired) {


    class MultipleChoiceData(
        val id: String,
        val text: String
    )


    companion object {
        fun getMultipleChoiceTextById(
            choiceData: List<MultipleChoiceData>,
            id: String?
        ): String {
            // A null or empty id, or an empty option list, returns an empty string without
            // scanning.
            return if (id.isNullOrEmpty() || choiceData.isEmpty()) {
                ""
            } else {
                var text = ""
                // Scans the whole list, so the last match wins on duplicate ids, and an id with no
                // match leaves the empty string.
                choiceData.forEach {
                    if (it.id == id) {
                        text = it.text
                    }
                }
                text
            }
        }
    }
}
