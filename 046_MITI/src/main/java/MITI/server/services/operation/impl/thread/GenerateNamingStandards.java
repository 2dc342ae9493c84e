/*
 * Turns naming-standards tokens of a model version into glossary terms, run as a server operation
 * thread. execute lists the tokens, updates those that already point to a term and creates terms
 * for the rest in the glossary category held by the naming standards. An update adds the token's
 * count to the stored count and merges its samples into the stored examples. A creation stores the
 * token text as abbreviation with its own count and samples. An abort request is checked after
 * listing and after every token, and ends the run with false.
 */
package MITI.server.services.operation.impl.thread;

import MITI.messages.MIROperationImpl.OPER;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.NamingStandards;
import MITI.server.services.documenter.NamingStandardsToken;
import MITI.server.services.glossary.GlossaryConstants;
import MITI.server.services.operation.impl.OperationImpl;
import MITI.server.services.operation.impl.ServerOperationThread;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class GenerateNamingStandards extends ServerOperationThread
{
  private Services services = null;

  private NamingStandards namingStandards = null;

  private ObjectIdentifier versionId = null;

  public GenerateNamingStandards(Services services, NamingStandards pNamingStandards, ObjectIdentifier pVersionId) throws ServiceException
  {
    super((OperationImpl) services.getOperation(), "Generate naming standards", pVersionId);
    this.services = services;
    this.namingStandards = pNamingStandards;
    this.versionId = pVersionId;
  }

  protected boolean execute() throws AuthenticationException, AuthorizationException, ServiceException
  {
    SessionHandle sessionHandle = getOperationSession();
    try
    {
      // The category of the naming standards is the glossary version that new terms are created
      // in.
      ObjectIdentifier glossaryVersion = namingStandards.getCategory();
      NamingStandardsToken[] tokens = services.getPhysicalDataModel().listTokens(sessionHandle, versionId, namingStandards);
      // Checked before any glossary change, so an abort here leaves the glossary untouched.
      if (isAbortRequested())
      {
        return false;
      }
      // A null token array ends the run with true and no changes.
      if (tokens != null)
      {
        List<NamingStandardsToken> tokensToUpdate = new ArrayList<NamingStandardsToken>();
        List<NamingStandardsToken> tokensToCreate = new ArrayList<NamingStandardsToken>();
        for (NamingStandardsToken token : tokens)
        {
          // A token without a term has no glossary entry yet, so it goes to creation; all others
          // are updated in place, and all updates run before any creation.
          if (token.getTerm() == null)
          {
            tokensToCreate.add(token);
          } else
          {
            tokensToUpdate.add(token);
          }
        }
        if (!tokensToUpdate.isEmpty())
        {
          int count = 0;
          OPER.MSG_EXISTING_ABBREVIATION.log(tokensToUpdate.size());
          for (NamingStandardsToken namingStandardsToken : tokensToUpdate)
          {
            // count is compared before it is incremented, so the message logs the first token and
            // then every hundredth one: with 250 tokens it logs 1, 101 and 201.
            if ((count++ % 100) == 0)
            {
              OPER.MSG_PROCESSING_ABBREVIATION.log(count, tokensToUpdate.size());
            }
            updateTerm(sessionHandle, namingStandardsToken);
            // Abort is checked after each token, so terms already written stay written when this
            // returns false.
            if (isAbortRequested())
            {
              return false;
            }
          }
        }
        if (!tokensToCreate.isEmpty())
        {
          int count = 0;
          OPER.MSG_NEW_ABBREVIATION.log(tokensToCreate.size());
          for (NamingStandardsToken namingStandardsToken : tokensToCreate)
          {
            if ((count++ % 100) == 0)
            {
              OPER.MSG_PROCESSING_ABBREVIATION.log(count, tokensToCreate.size());
            }
            createTerm(sessionHandle, glossaryVersion, namingStandardsToken);
            if (isAbortRequested())
            {
              return false;
            }
          }
        }
      }
    }
    catch (LicenseException e)
    {
      throw new ServiceException(e.getMessage(), e);
    }
    return true;
  }

  private static final int EXAMPLE_COUNT = 5;

  private static final AttributeType TERM__ABBREVIATION = new AttributeType(GlossaryConstants.TERM__ABBREVIATION);

  /**
   * The occurrence count is stored in the description attribute and the examples in the
   * documentation attribute, both as text.
   */
  private static final AttributeType TERM_COUNT = new AttributeType(GlossaryConstants.DESCRIPTION);

  private static final AttributeType TERM_EXAMPLE = new AttributeType(GlossaryConstants.DOCUMENTATION);

  private void updateTerm(SessionHandle sessionHandle, NamingStandardsToken token) throws AuthenticationException, AuthorizationException, ServiceException
  {
    // Only the count and example attributes are read, since those are the only values merged
    // below.
    Entity termEntity = services.getRepository().getTechnicalEntity(sessionHandle, token.getTerm(), new AttributeType[] { TERM_COUNT, TERM_EXAMPLE });

    // The new count is the token's count plus the stored one: a stored 7 and a token count of 3
    // give "10".
    services.getGlossary().setAttribute(sessionHandle, termEntity.getId(), new Attribute(TERM_COUNT, String.valueOf(token.getCount() + termEntity.getIntValue(TERM_COUNT))));
    services.getGlossary().setAttribute(sessionHandle, termEntity.getId(), new Attribute(TERM_EXAMPLE, getTermExample(token, termEntity.getStringValue(TERM_EXAMPLE))));

  }

  private void createTerm(SessionHandle sessionHandle, ObjectIdentifier glossaryVersion, NamingStandardsToken token) throws AuthenticationException, AuthorizationException, ServiceException
  {
    // The term is named after the token text; both remaining text arguments are passed empty.
    ObjectIdentifier id = services.getGlossary().createTerm(sessionHandle, glossaryVersion, token.getText(), "", "");
    services.getGlossary().setAttribute(sessionHandle, id, new Attribute(TERM__ABBREVIATION, token.getText()));
    services.getGlossary().setAttribute(sessionHandle, id, new Attribute(TERM_COUNT, String.valueOf(token.getCount())));
    services.getGlossary().setAttribute(sessionHandle, id, new Attribute(TERM_EXAMPLE, getTermExample(token, "")));
  }

  private String getTermExample(NamingStandardsToken token, String examples)
  {
    // Stored examples come first and are all kept, even past EXAMPLE_COUNT; the limit only stops
    // adding token samples. The HashSet drops duplicates and has no fixed order, so the joined
    // order may vary.
    HashSet<String> set = new HashSet<String>(10);
    for (String example : examples.split("\n"))
    {
      if (!example.isEmpty())
      {
        set.add(example);
      }
    }
    String[] TokenExample = token.getSamples();
    for (String example : TokenExample)
    {
      set.add(example);
      // The size check follows each add: stored "a\nb" with samples c, d, e, f adds c, d and e,
      // reaches 5 and stops. With five or more stored, at most one new sample gets in.
      if (set.size() >= EXAMPLE_COUNT)
      {
        break;
      }
    }
    StringBuilder b = new StringBuilder();
    for (String example : set)
    {
      // Examples are joined with newlines and no trailing one, the same format the split above
      // reads back.
      if (b.length() > 0)
      {
        b.append("\n");
      }
      b.append(example);
    }
    return b.toString();
  }
}
