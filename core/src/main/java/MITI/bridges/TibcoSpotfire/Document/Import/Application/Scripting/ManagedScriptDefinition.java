package MITI.bridges.TibcoSpotfire.Document.Import.Application.Scripting;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A script of the document. The document gives its id and, when it has them, its name and
 * language; the script itself (and what the document does not give) comes from the embedded
 * scripts of the archive.
 */
public class ManagedScriptDefinition extends DocumentNode
{
  private String  scriptId        = "";
  private String  name            = "";
  private String  languageName    = "";
  private String  languageVersion = "";
  private String  description     = "";
  private String  code            = "";
  private boolean wrapScript;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    scriptId = context.getGuidStringValue(element, "Id");
    name = context.getFieldStringValue(element, "Name");
    languageName = context.getFieldStringValue(element, "LanguageName");
    languageVersion = context.getFieldStringValue(element, "LanguageVersion");
    description = context.getFieldStringValue(element, "Description");
    code = context.getFieldStringValue(element, "ScriptCode");
    wrapScript = context.getFieldBooleanValue(element, "WrapScript");
  }

  /** The id the embedded scripts name it by (its Id, else its node id). */
  public String getScriptId()
  {
    return scriptId.isEmpty() ? getDocumentNodeId() : scriptId;
  }

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public String getLanguageName()
  {
    return languageName;
  }

  public void setLanguageName(String languageName)
  {
    this.languageName = languageName;
  }

  public String getLanguageVersion()
  {
    return languageVersion;
  }

  public void setLanguageVersion(String languageVersion)
  {
    this.languageVersion = languageVersion;
  }

  public String getDescription()
  {
    return description;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public String getCode()
  {
    return code;
  }

  public void setCode(String code)
  {
    this.code = code;
  }

  public void setWrapScript(boolean wrapScript)
  {
    this.wrapScript = wrapScript;
  }
}
