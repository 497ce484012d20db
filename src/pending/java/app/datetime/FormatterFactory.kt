/*
 * Builds case-insensitive offset formatters by kind. Kinds 0 and 1 delegate the offset pattern to
 * FormatterPatterns, and any other kind appends the ISO offset ID. Each call builds a new
 * formatter.
 */
package app.datetime

import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder

class FormatterFactory(val kind: Int) :
  (() -> DateTimeFormatter) {

  override fun invoke(): DateTimeFormatter {
    return when (kind) {
      0 -> FormatterPatterns.appendOffsetHhmm(
          DateTimeFormatterBuilder().parseCaseInsensitive()
        )
        .toFormatter()

      1 -> FormatterPatterns.appendOffsetHhmmss(
          DateTimeFormatterBuilder().parseCaseInsensitive()
        )
        .toFormatter()

      else -> DateTimeFormatterBuilder().parseCaseInsensitive()
        .appendOffsetId()
        .toFormatter()
    }
  }

  companion object {
    @JvmField
    val basic = FormatterFactory(0)

    @JvmField
    val extended = FormatterFactory(1)

    @JvmField
    val offset = FormatterFactory(2)
  }
}
