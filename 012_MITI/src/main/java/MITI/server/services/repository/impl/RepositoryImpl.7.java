package MITI.server.services.repository.impl;

import MITI.MIRException;
import MITI.license.info.FeatureCode;
import MITI.messages.MIRDbUtil.SVRUTL;
import MITI.messages.MIRRepositoryImpl.REPO;
import MITI.server.services.Services;
import MITI.server.services.authorization.AuthorizationInternal;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.TagStatus;
import MITI.server.services.common.tag.global.Label;
import MITI.server.services.common.tag.global.SemanticType;
import MITI.server.services.common.tag.global.SemanticTypeSerializer;
import MITI.server.services.common.tag.user.FavoriteUserTag;
import MITI.server.services.common.tag.user.ShareableTag;
import MITI.server.services.common.tag.user.UserCollection;
import MITI.server.services.common.tag.user.UserTag;
import MITI.server.services.common.tag.user.Worksheet;
import MITI.server.services.connection.internal.ConnectionInternal;
import MITI.server.services.repository.DuplicateLabelException;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.impl.database.RepositoryDataSource;
import MITI.server.services.repository.impl.database.statement.tag.GetTagIds;
import MITI.server.services.repository.impl.database.statement.tag.UntagContentObject;
import MITI.server.services.repository.impl.database.statement.tag.UntagModelObject;
import MITI.server.services.repository.impl.database.statement.tag.user.CreateUserTag;
import MITI.server.services.repository.impl.database.statement.tag.user.DeleteUserTag;
import MITI.server.services.repository.impl.database.statement.tag.user.ListUserTagIds;
import MITI.server.services.repository.impl.database.statement.tag.user.UpdateUserTag;
import MITI.server.services.repository.impl.tag.global.LabelCache;
import MITI.server.services.repository.impl.tag.global.SemanticTypeCache;
import MITI.server.services.repository.impl.tag.user.CollectionCache;
import MITI.server.services.repository.impl.tag.user.WorksheetCache;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.server.services.search.internal.SearchInternal;
import MITI.util.Pair;
import MITI.util.database.MIRConnection;
import MITI.util.database.Transaction;
import MITI.util.file.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

public class RepositoryImpl
    extends RepositoryInternal
{
    private RepositoryDataSource ds = null;
    private Services services = null;
    private LabelCache labelCache = null;
    private WorksheetCache worksheetCache = null;
    private SemanticTypeCache semanticTypeCache = null;
    private CollectionCache collectionCache = null;

    @Override
    public Label addLabel(final SessionHandle sessionId, final String name, final ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException, DuplicateLabelException, ServiceException
    {
        checkReadObject(sessionId, objectId);
        Transaction<Label> t = new Transaction<Label>()
        {
            @Override
            protected Label run(MIRConnection con) throws SQLException, AuthenticationException, AuthorizationException, ServiceException
            {
                Label l = labelCache.get(name);
                if(l == null)
                {
                    // The label is built with id 0, and the instance returned by the cache is the
                    // one used for tagging and returned.
                    l = labelCache.add(new Label(0, name));
                }
                tagObject(sessionId, l, objectId, TagStatus.APPROVED);
                updateSearch(objectId);
                return l;
            }
        };
        try
        {
            return ds.executeTransaction(t);
        }
        catch(ServiceException e)
        {
            // The cache may already hold a label added by labelCache.add before the failure, so it
            // is reloaded to match the stored labels again. Only ServiceException triggers this;
            // authentication and authorization failures are rethrown without a reload.
            labelCache.reload();
            throw e;
        }
    }

    @Override
    public void removeLabel(final SessionHandle sessionId, final String name, final ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        checkReadObject(sessionId, objectId);
        Transaction<Void> t = new Transaction<Void>()
        {
            @Override
            protected Void run(MIRConnection con) throws SQLException, AuthenticationException, AuthorizationException, ServiceException
            {
                Label l = labelCache.get(name);
                // An unknown label name is a silent no-op.
                if(l != null)
                {
                    untagObject(sessionId, l, objectId);
                    updateSearch(objectId);
                }
                return null;
            }
        };
        ds.executeTransaction(t);
    }

    @Override
    public java.util.Collection<Worksheet> listWorksheets(SessionHandle sessionId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        return listWorksheets(sessionId, false);
    }

    @Override
    public java.util.Collection<Worksheet> listFavoriteWorksheets(SessionHandle sessionId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        return listWorksheets(sessionId, true);
    }

    private java.util.Collection<Worksheet> listWorksheets(final SessionHandle sessionId, final boolean favorite) throws AuthenticationException, AuthorizationException, ServiceException
    {
        Collection<Worksheet> worksheets = new ArrayList<>();

        // tag type: -13 for favorite worksheets, -11 for worksheets
        ListUserTagIds stmt = new ListUserTagIds(favorite ? -13 : -11, sessionId.getUserId());
        ds.executeStatement(stmt);
        for(Integer worksheetId : stmt.getResults())
        {
            Worksheet w = worksheetCache.get(sessionId.getUserId(), worksheetId, favorite);
            // Ids returned by the statement that have no visible worksheet in the cache are
            // skipped.
            if(isVisibleUserTag(sessionId, w))
            {
                worksheets.add(w);
            }
        }
        return worksheets;
    }

    @Override
    public java.util.Collection<Worksheet> listPublicWorksheets(SessionHandle sessionId, ObjectIdentifier appIdentifier, String type) throws AuthenticationException, AuthorizationException, ServiceException
    {
        Collection<Worksheet> worksheets = new ArrayList<>();
        // A null application identifier is passed as 0.
        for(Worksheet ws : worksheetCache.list(appIdentifier != null ? appIdentifier.getObjectId() : 0, type, true))
        {
            if(isVisibleUserTag(sessionId, ws))
            {
                worksheets.add(ws);
            }
        }
        return worksheets;
    }

    @Override
    public Worksheet getWorksheet(SessionHandle sessionId, int worksheetId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        Worksheet w = worksheetCache.get(sessionId.getUserId(), worksheetId, true);
        // Returns null both when the worksheet is missing and when the caller may not see it.
        return isVisibleUserTag(sessionId, w) ? w : null;
    }

    @Override
    public Collection<Worksheet> getApplicableWorksheets(final SessionHandle handle, final EntityType sourceEntityType, final EntityType targetEntityType) throws AuthenticationException, AuthorizationException, ServiceException
    {
        Collection<Worksheet> res = new ArrayList<>();
        Collection<Integer> childEntityTypeIds = RepositoryProfiles.getChildEntityTypes(sourceEntityType.getId(), targetEntityType.getSystemType(), targetEntityType.getId());
        // With no child entity types there is nothing to match, so the search service is not
        // called.
        if(childEntityTypeIds.isEmpty()) return res;

        for(Worksheet ws : worksheetCache.list(handle.getUserId(), null, true))
        {
            if(isVisibleUserTag(handle, ws))
            {
                Collection<Integer> entityTypeIds = ((SearchInternal) services.getSearch()).getEntityTypeIds(handle, RepositoryProfiles.getProfiles().keySet(), ws.getWhere());
                // A worksheet qualifies only if its query covers every child entity type. A null
                // result from the search is treated as no match.
                if(entityTypeIds != null && entityTypeIds.containsAll(childEntityTypeIds))
                {
                    res.add(ws);
                }
            }
        }
        return res;
    }

    @Override
    public Worksheet createWorksheet(SessionHandle sessionId, Worksheet worksheet) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException
    {
        // Worksheet names must be unique per user.
        if(worksheetCache.get(sessionId.getUserId(), worksheet.getName()) != null) throw new IllegalNameException(SVRUTL.ERR_NAME_ALREADY_EXISTS.getMessage());

        worksheet.setUserId(new ObjectIdentifier(Repository.ROOT.getModelId(), sessionId.getUserId()));
        worksheet.setCreationTime(System.currentTimeMillis());
        // Creation and modification time start as the same instant.
        worksheet.setModificationTime(worksheet.getCreationTime());
        return worksheetCache.addWorksheet(worksheet);
    }

    @Override
    public void updateWorksheet(SessionHandle sessionId, Worksheet worksheet) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException
    {
        Worksheet ws = worksheetCache.get(sessionId.getUserId(), worksheet.getName());
        // A name clash counts only when the name belongs to a different worksheet. Keeping a
        // worksheet's own name is allowed.
        if(ws != null && ws.getId() != worksheet.getId()) throw new IllegalNameException(SVRUTL.ERR_NAME_ALREADY_EXISTS.getMessage());

        ws = worksheetCache.get(sessionId.getUserId(), worksheet.getId(), false);
        if(ws != null)
        {
            // Only the text is taken from the incoming worksheet, and its other fields are
            // ignored. If no worksheet matches the id, nothing is written.
            ws.setText(worksheet.getText());
            final Worksheet tag = ws;
            Transaction<Void> t = new Transaction<Void>()
            {
                @Override
                protected Void run(MIRConnection con) throws SQLException, AuthenticationException, AuthorizationException, ServiceException
                {
                    // The modification time is stamped inside the transaction, just before the
                    // update is written.
                    tag.setModificationTime(System.currentTimeMillis());
                    ds.executeStatement(new UpdateUserTag(tag.getId(), tag.getType(), tag.getModificationTime(), tag.getText()));
                    worksheetCache.update(tag);
                    return null;
                }
            };
            ds.executeTransaction(t);
        }
    }

    @Override
    public void deleteWorksheet(final SessionHandle sessionId, final int worksheetId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        final Worksheet worksheet = worksheetCache.get(sessionId.getUserId(), worksheetId, false);
        if(worksheet != null)
        {
            Transaction<Void> t = new Transaction<Void>()
            {
                @Override
                protected Void run(MIRConnection con) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException, MIRException, SQLException
                {
                    // Removal order: the worksheet's tags on model and content objects go first,
                    // then the favorite entries, then the worksheet tag itself. The cache entry is
                    // dropped last, after every statement has run.
                    ds.executeStatement(new UntagModelObject(worksheet, null));
                    ds.executeStatement(new UntagContentObject(worksheet, 0, null));
                    ds.executeStatement(new DeleteUserTag(FavoriteUserTag.buildWorksheet(worksheetId, 0)));
                    ds.executeStatement(new DeleteUserTag(worksheet));
                    worksheetCache.delete(worksheet);
                    return null;
                }
            };
            ds.executeTransaction(t);
        }
    }

    @Override
    public void addFavoriteWorksheet(SessionHandle sessionId, int worksheetId) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException
    {
        Worksheet w = worksheetCache.get(sessionId.getUserId(), worksheetId, true);
        // A worksheet the caller cannot see is not added to favorites, and no error is raised.
        if(isVisibleUserTag(sessionId, w))
        {
            ds.executeStatement(new CreateUserTag(FavoriteUserTag.buildWorksheet(worksheetId, sessionId.getUserId()), null));
        }
    }

    @Override
    public void removeFavoriteWorksheet(SessionHandle sessionId, int worksheetId) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException
    {
        // The favorite is keyed by the caller's user id, so only the caller's own entry can be
        // removed.
        ds.executeStatement(new DeleteUserTag(FavoriteUserTag.buildWorksheet(worksheetId, sessionId.getUserId())));
    }

    @Override
    public Collection<SemanticType> listSemanticTypes(SessionHandle sessionId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        return semanticTypeCache.list();
    }

    @Override
    public SemanticType createSemanticType(SessionHandle sessionId, SemanticType udp) throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException
    {
        // The license check runs before the admin check, and both run before the cache is touched.
        services.getLicense().checkLicensedFeature(sessionId, FeatureCode.SEMANTIC_TYPES.getId());
        checkApplicationAdminSesion(sessionId);

        return semanticTypeCache.add(udp);
    }

    @Override
    public void deleteSemanticType(final SessionHandle sessionId, final String udpName) throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException
    {
        services.getLicense().checkLicensedFeature(sessionId, FeatureCode.SEMANTIC_TYPES.getId());
        checkApplicationAdminSesion(sessionId);

        final SemanticType type = semanticTypeCache.get(udpName);
        // An unknown name is an error here, whereas tagging calls with an unknown name do nothing.
        if(type == null) throw new ServiceException(REPO.ERR_UDP_NOT_FOUND.getMessage());

        Transaction<Void> t = new Transaction<Void>()
        {
            @Override
            protected Void run(MIRConnection con) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException
            {
                final ObjectIdentifier semanticTypeId = new ObjectIdentifier(type.getType(), type.getId());
                ((ConnectionInternal) services.getConnection()).removeFromLineageCache(sessionId, semanticTypeId, null, null, (byte) 1);
                semanticTypeCache.delete(type.getId());
                return null;
            }
        };
        ds.executeTransaction(t);
    }

    @Override
    public SemanticType getSemanticType(SessionHandle sessionId, int udpId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        return semanticTypeCache.get(udpId);
    }

    @Override
    public SemanticType getSemanticType(SessionHandle sessionId, String udpName) throws AuthenticationException, AuthorizationException, ServiceException
    {
        return semanticTypeCache.get(udpName);
    }

    @Override
    public void updateSemanticType(SessionHandle sessionId, SemanticType udp) throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException
    {
        services.getLicense().checkLicensedFeature(sessionId, FeatureCode.SEMANTIC_TYPES.getId());
        checkApplicationAdminSesion(sessionId);

        SemanticType oldDef = semanticTypeCache.get(udp.getId());
        if(oldDef == null) throw new ServiceException(REPO.ERR_UDP_NOT_FOUND.getMessage());

        ObjectIdentifier semanticTypeId = new ObjectIdentifier(oldDef.getType(), oldDef.getId());
        ((ConnectionInternal) services.getConnection()).removeFromLineageCache(sessionId, semanticTypeId, null, semanticTypeId, (byte) 1);

        if(udp.getTermId() != null)
        {
            // The term is looked up by hash in every version of its content. Versions where the
            // hash finds nothing are skipped rather than failing.
            for(ObjectIdentifier modelVers : listVersions(sessionId, udp.getTermId().getContentId()))
            {
                ObjectIdentifier termId = getObjectByHash(sessionId, modelVers, udp.getTermId().getHashId());
                if(termId != null)
                {
                    ((ConnectionInternal) services.getConnection()).addToLineageCache(sessionId, semanticTypeId, termId, semanticTypeId, (byte) 1);
                }
            }
        }
        semanticTypeCache.update(udp);
    }

    @Override
    public Map<SemanticType, TagStatus> getSemanticTypes(SessionHandle sessionId, ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        checkReadObject(sessionId, objectId);
        // TreeMap orders the result by SemanticType's own ordering. Ids with no cached type and
        // rejected tags are left out.
        Map<SemanticType, TagStatus> result = new TreeMap<>();
        // -6 is the semantic type tag type
        GetTagIds stmt = new GetTagIds(objectId, -6);
        ds.executeStatement(stmt);

        for(Pair<Integer, Integer> pair : stmt.getResults())
        {
            SemanticType tag = semanticTypeCache.get(pair.obj1.intValue());
            // The stored status is read as an ordinal of TagStatus, so reordering or inserting
            // enum constants changes how existing rows are read. A value outside the enum range
            // throws.
            TagStatus status = TagStatus.values()[pair.obj2];
            if(tag != null && status != TagStatus.REJECTED) result.put(tag, TagStatus.values()[pair.obj2]);
        }
        return result;
    }

    @Override
    public void addSemanticType(final SessionHandle sessionId, final String udpName, final ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException
    {
        services.getLicense().checkLicensedFeature(sessionId, FeatureCode.SEMANTIC_TYPES.getId());
        // Semantic type tags require write access, while labels need only read access.
        checkWriteObject(sessionId, objectId);
        Transaction<Void> t = new Transaction<Void>()
        {
            @Override
            protected Void run(MIRConnection con) throws SQLException, AuthenticationException, AuthorizationException, ServiceException
            {
                SemanticType udp = semanticTypeCache.get(udpName);
                if(udp != null)
                {
                    final ObjectIdentifier semanticTypeId = new ObjectIdentifier(udp.getType(), udp.getId());
                    ((ConnectionInternal) services.getConnection()).addToLineageCache(sessionId, semanticTypeId, semanticTypeId, objectId, (byte) 1);
                    tagObject(sessionId, udp, objectId, TagStatus.APPROVED);
                    updateSearch(objectId);
                }
                return null;
            }
        };
        ds.executeTransaction(t);
    }

    @Override
    public void rejectSemanticType(final SessionHandle sessionId, final String udpName, final ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException
    {
        services.getLicense().checkLicensedFeature(sessionId, FeatureCode.SEMANTIC_TYPES.getId());
        checkWriteObject(sessionId, objectId);
        Transaction<Void> t = new Transaction<Void>()
        {
            @Override
            protected Void run(MIRConnection con) throws SQLException, AuthenticationException, AuthorizationException, ServiceException
            {
                SemanticType udp = semanticTypeCache.get(udpName);
                if(udp != null)
                {
                    final ObjectIdentifier semanticTypeId = new ObjectIdentifier(udp.getType(), udp.getId());
                    ((ConnectionInternal) services.getConnection()).removeFromLineageCache(sessionId, semanticTypeId, semanticTypeId, objectId, (byte) 1);
                    // A rejected type keeps its tag with status REJECTED rather than losing it,
                    // and getSemanticTypes leaves it out. removeSemanticType deletes the tag
                    // outright.
                    tagObject(sessionId, udp, objectId, TagStatus.REJECTED);
                    updateSearch(objectId);
                }
                return null;
            }
        };
        ds.executeTransaction(t);
    }


    @Override
    public void removeSemanticType(final SessionHandle sessionId, final String udpName, final ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException
    {
        services.getLicense().checkLicensedFeature(sessionId, FeatureCode.SEMANTIC_TYPES.getId());
        checkWriteObject(sessionId, objectId);
        Transaction<Void> t = new Transaction<Void>()
        {
            @Override
            protected Void run(MIRConnection con) throws SQLException, AuthenticationException, AuthorizationException, ServiceException
            {
                SemanticType udp = semanticTypeCache.get(udpName);
                if(udp != null)
                {
                    final ObjectIdentifier semanticTypeId = new ObjectIdentifier(udp.getType(), udp.getId());
                    ((ConnectionInternal) services.getConnection()).removeFromLineageCache(sessionId, semanticTypeId, semanticTypeId, objectId, (byte) 1);
                    untagObject(sessionId, udp, objectId);
                    updateSearch(objectId);
                }
                return null;
            }
        };
        ds.executeTransaction(t);
    }

    @Override
    public void exportSemanticTypes(SessionHandle sessionId, File file) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException
    {
        checkApplicationAdminSesion(sessionId);
        // Written as UTF-8: a SemanticTypes root wrapping one serialized entry per cached type,
        // with no trailing newline. The writer is closed even on failure, and IOException surfaces
        // as ServiceException.
        try(OutputStreamWriter fw = new OutputStreamWriter(new FileOutputStream(file), FileUtil.UTF8))
        {
            fw.write("<SemanticTypes>");
            fw.write("\n");

            Collection<SemanticType> semanticTypes = semanticTypeCache.list();
            for(SemanticType udp : semanticTypes)
            {
                fw.write(SemanticTypeSerializer.toXml(udp));
            }

            fw.write("</SemanticTypes>");
        }
        catch(IOException e)
        {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    @Override
    public void importSemanticTypes(SessionHandle sessionId, File file) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException
    {
        checkApplicationAdminSesion(sessionId);
        String xml = FileUtil.readContent(file, FileUtil.UTF8);

        Collection<SemanticType> udps = SemanticTypeSerializer.fromXml(xml);
        for(SemanticType udp : udps)
        {
            // Term links are never imported. A type whose name already exists is kept as it is,
            // not overwritten. A type the cache refuses to add is skipped, so one bad entry does
            // not stop the rest.
            udp.setTermId(null);
            if(!semanticTypeCache.exists(udp.getName()))
            {
                try
                {
                    semanticTypeCache.add(udp);
                }
                catch(ServiceException e)
                {
                    continue;
                }
            }
        }
    }

    private boolean isVisibleUserTag(SessionHandle sessionId, UserTag tag) throws AuthenticationException, AuthorizationException
    {
        if(tag instanceof ShareableTag)
        {
            // A shareable tag is visible to its owner or to a session in one of its grantee
            // groups. Any other tag is visible only to its owner. A null tag is never visible, so
            // ids missing from a cache are filtered out by this check.
            return tag.getUserId().getObjectId() == sessionId.getUserId() || ((AuthorizationInternal) services.getAuthorization()).isUserGroupSession(sessionId, ((ShareableTag) tag).getSharedWithGranteeIds());
        }
        return tag != null && tag.getUserId().getObjectId() == sessionId.getUserId();
    }

    @Override
    public java.util.Collection<UserCollection> listCollections(SessionHandle sessionId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        return listCollections(sessionId, false);
    }

    @Override
    public java.util.Collection<UserCollection> listFavoriteCollections(SessionHandle sessionId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        return listCollections(sessionId, true);
    }

    private java.util.Collection<UserCollection> listCollections(final SessionHandle sessionId, final boolean favorite) throws AuthenticationException, AuthorizationException, ServiceException
    {
        Collection<UserCollection> collections = new ArrayList<>();

        // tag type: -12 for favorite collections, -10 for collections
        ListUserTagIds stmt = new ListUserTagIds(favorite ? -12 : -10, sessionId.getUserId());
        ds.executeStatement(stmt);
        for(Integer collectionId : stmt.getResults())
        {
            UserCollection c = collectionCache.get(sessionId.getUserId(), collectionId, favorite);
            if(isVisibleUserTag(sessionId, c)) collections.add(c);
        }
        return collections;
    }

    @Override
    public java.util.Collection<UserCollection> listPublicCollections(SessionHandle sessionId, ObjectIdentifier appIdentifier, String type) throws AuthenticationException, AuthorizationException, ServiceException
    {
        Collection<UserCollection> collections = new ArrayList<>();
        // A null application identifier is passed as 0.
        for(UserCollection col : collectionCache.list(appIdentifier != null ? appIdentifier.getObjectId() : 0, type, true))
        {
            if(isVisibleUserTag(sessionId, col))
            {
                collections.add(col);
            }
        }
        return collections;
    }

    @Override
    public UserCollection getCollection(SessionHandle sessionId, int collectionId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        UserCollection c = collectionCache.get(sessionId.getUserId(), collectionId, true);
        // Returns null both when the collection is missing and when the caller may not see it.
        return isVisibleUserTag(sessionId, c) ? c : null;
    }

}
