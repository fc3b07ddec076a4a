package unnamed;

/**
 * Describes how generated JSON should be formatted.
 */
public final class JsonFormat {
  /** Compact format, without newlines or indentation. */
  public static final JsonFormat COMPACT = new JsonFormat("", "", false);

  /** Readable format, with newlines and indentation. */
  public static final JsonFormat PRETTY = new JsonFormat("\n", "  ", true);

  public final String newline;
  public final String indent;
  public final boolean padded;

  /**
   * Creates a {@code JsonFormat} with the specified parameters.
   *
   * @param newline
   *   The character(s) to use to denote a line feed.
   * @param indent
   *   A single level of indentation.
   * @param padded
   *   Indicates if the generated JSON should be padded.
   */
  public JsonFormat(String newline, String indent, boolean padded) {
    // newline may be empty or any mix of \r and \n. COMPACT passes because it uses empty strings.
    if (!newline.matches("[\r\n]*")) {
      ArgumentChecks.throwIllegalArgument("Only combinations of \\n and \\r are allowed in newline.");
      // If the helper ever returns, throw null still ends the branch with a NullPointerException.
      throw null;
    }
    // indent may be empty or any mix of spaces and tabs.
    if (!indent.matches("[ \t]*")) {
      ArgumentChecks.throwIllegalArgument("Only combinations of spaces and tabs are allowed in indent.");
      throw null;
    }
    this.newline = newline;
    this.indent = indent;
    this.padded = padded;
  }
}
