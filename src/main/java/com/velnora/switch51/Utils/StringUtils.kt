/*
 * Strips HTML-like tags from text with a regular expression.
 */
package com.velnora.switch51.Utils

object StringUtils {
    /// <summary>
    /// 去除字符串中HTML样式
    /// </summary>
    /// <param name="content">需要处理的字符串</param>
    /// <returns>处理后的字符串</returns>
    fun RemoveHtmlTag(content: String): String {
        // Matches from each < to the next >, so "<b>hi</b>" becomes "hi", while a < with no later
        // > stays. Each replace removes every copy of that tag at once.
        val rg = Regex("<[^>]*>")
        val matches = rg.findAll(content)
        var re: String = content
        for (match in matches) {
            re = re.replace(match.value, "")
        }
        return re
    }
}
