package MITI.bridges.TibcoSpotfire.Document.Import;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the HTML of a text area: the ids of the Spotfire controls it places, and its text.
 */
public final class HtmlParser
{
  private static final Pattern CONTROL = Pattern.compile("<\\s*SpotfireControl\\b[^>]*?\\bid\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s/>]+))",
      Pattern.CASE_INSENSITIVE);
  private static final Pattern TAG     = Pattern.compile("<[^>]*>");
  private static final Pattern ENTITY  = Pattern.compile("&(#x[0-9a-fA-F]+|#[0-9]+|[a-zA-Z]+);");

  private HtmlParser()
  {
  }

  /** The ids of the SpotfireControl elements, in order. */
  public static List<String> parseSpotfireControls(String html)
  {
    List<String> ids = new ArrayList<>();
    if (html == null)
      return ids;
    Matcher matcher = CONTROL.matcher(html);
    while (matcher.find())
    {
      String id = matcher.group(1) != null ? matcher.group(1) : matcher.group(2) != null ? matcher.group(2) : matcher.group(3);
      ids.add(id);
    }
    return ids;
  }

  /** The text of the HTML: its tags removed and its character references read. */
  public static String removeHtmlFormatting(String html)
  {
    if (html == null)
      return "";
    String text = TAG.matcher(html).replaceAll("");
    Matcher matcher = ENTITY.matcher(text);
    StringBuffer result = new StringBuffer();
    while (matcher.find())
      matcher.appendReplacement(result, Matcher.quoteReplacement(entity(matcher.group(1), matcher.group())));
    matcher.appendTail(result);
    return result.toString();
  }

  private static String entity(String name, String whole)
  {
    try
    {
      if (name.startsWith("#x") || name.startsWith("#X"))
        return new String(Character.toChars(Integer.parseInt(name.substring(2), 16)));
      if (name.startsWith("#"))
        return new String(Character.toChars(Integer.parseInt(name.substring(1))));
    }
    catch (IllegalArgumentException e)
    {
      return whole;
    }
    switch (name)
    {
      case "amp": return "&";
      case "lt": return "<";
      case "gt": return ">";
      case "quot": return "\"";
      case "apos": return "'";
      case "nbsp": return " ";
      default: return whole;
    }
  }
}
