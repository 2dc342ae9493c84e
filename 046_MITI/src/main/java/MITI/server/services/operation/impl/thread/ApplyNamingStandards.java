/*
 * Background operation that applies naming standards to one model version and logs a summary.
 * execute picks the physical data model service or the documenter by model type. It applies
 * standards only when that service reports standards for the version's content. It then splits the
 * returned tokens into those matched to a term and the rest, logging counts and each unmatched
 * token's text. The version id is also passed to the superclass as the operation's object id.
 */
package MITI.server.services.operation.impl.thread;

import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIROperationImpl.OPER;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.NamingStandardsToken;
import MITI.server.services.operation.impl.OperationImpl;
import MITI.server.services.operation.impl.ServerOperationThread;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class ApplyNamingStandards extends ServerOperationThread
{
    private Services services = null;
    private ObjectIdentifier versionId = null;
    /**
     * Passed unchanged to applyNamingStandards; it has no other effect here.
     */
    private boolean override = false;
    
    public ApplyNamingStandards(Services _services, ObjectIdentifier _versionId, boolean _override) throws ServiceException
    {
        super((OperationImpl)_services.getOperation(), "Apply naming standards", _versionId);
        
        this.services = _services;
        this.versionId = _versionId;
        this.override = _override;
    }

    @Override
    protected boolean execute() throws AuthenticationException, AuthorizationException, ServiceException
    {
        SessionHandle _sessionHandle = getOperationSession();
        
        try
        {
            // Standards are looked up by content id, but they are applied by version id, so both
            // ids are needed.
            ObjectIdentifier _contentId = services.getRepository().getContentId(_sessionHandle, versionId);
            NamingStandardsToken[] _tokens = null;
            // type 106 is a physical data model, handled by its own service
            if(services.getRepository().getModelInfo(_sessionHandle, versionId).getType() == 106)
            {
                // When no standards are defined, _tokens stays null, nothing is logged, and the
                // operation still returns true.
                if(services.getPhysicalDataModel().getNamingStandards(_sessionHandle, _contentId) != null)
                {
                    _tokens = services.getPhysicalDataModel().applyNamingStandards(_sessionHandle, versionId, override);
                }
                
            }
            else
            {
                if(services.getDocumenter().getNamingStandards(_sessionHandle, _contentId) != null)
                {
                    _tokens = services.getDocumenter().applyNamingStandards(_sessionHandle, versionId, override);
                }
            }
            
            if(_tokens != null)
            {
                // The TreeSets remove duplicates, so a text or object that appears in several
                // tokens is counted once. For example, two tokens with text CUST both touching
                // object A count as one abbreviation and one object. The remaining tokens sit in a
                // list and are each counted.
                Set<String> _abbreviationTokens = new TreeSet<String>();
                Set<ObjectIdentifier> _processedObjects = new TreeSet<ObjectIdentifier>();
                Set<ObjectIdentifier> _remainingContextObjects = new TreeSet<ObjectIdentifier>();
                List<NamingStandardsToken> _remainingTokens = new ArrayList<NamingStandardsToken>();
                
                for(NamingStandardsToken _token : _tokens)
                {
                    // A token that resolved to a term counts as abbreviated; every other token is
                    // reported as remaining.
                    if(_token.getTerm() != null)
                    {
                        _abbreviationTokens.add(_token.getText());
                        
                        for(ObjectIdentifier _object : _token.getObjects())
                        {
                            _processedObjects.add(_object);
                        }
                    }
                    else
                    {
                        _remainingTokens.add(_token);
                        
                        for(ObjectIdentifier _object : _token.getObjects())
                        {
                            _remainingContextObjects.add(_object);
                        }
                    }
                }
                
                if(!_abbreviationTokens.isEmpty())
                {
                    OPER.MSG_PROCESSED_OBJECTS_ABBREVIATIONS.log(_processedObjects.size(), _abbreviationTokens.size());
                }
                
                if(!_remainingTokens.isEmpty())
                {
                    OPER.MSG_REMAINING_TOKENS_OBJECTS.log(_remainingTokens.size(), _remainingContextObjects.size());
                    // Each unmatched token's text is logged separately at debug level, after the
                    // summary counts.
                    for(NamingStandardsToken _token : _remainingTokens)
                    {
                        BLIB.DBG_DEBUG.log(_token.getText());
                    }
                }
            }
        }
        catch(LicenseException _e)
        {
            // A license failure is wrapped so execute throws only its declared exception types.
            // Authentication and authorization errors pass through unchanged.
            throw new ServiceException(_e.getMessage(), _e);
        }
        
        return true;
    }
}
