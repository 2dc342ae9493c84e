/*
 * Provides shared scaffolding for schedulable operation threads. The default execute loads the
 * operation's target entity and walks it recursively, and a polling helper follows another
 * operation until it ends. Subclasses supply three pieces: getDefinition, whose object types
 * decide which entities the walk visits; processEntity, called once per visited entity; and
 * printLog, called after the walk. Both the walk and the poller check isAbortRequested, so a
 * cancel request stops them.
 */
package MITI.server.services.operation.impl.thread.operations;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LogEvent;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.log.LogException;
import MITI.server.services.operation.impl.OperationImpl;
import MITI.server.services.operation.impl.ServerOperationThread;
import MITI.server.services.operation.impl.ServerScriptDefinition;
import MITI.util.ArrayUtil;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

/**
 * 
 * Abstract framework for operation, which is expected to be scheduled
 * 
 */
public abstract class SchedulableServerOperationThread extends ServerOperationThread {
	
	private Services services = null;
	
	public SchedulableServerOperationThread(Services services, String operationName, ObjectIdentifier operationObjectId)
	{
		super((OperationImpl)services.getOperation(), operationName, operationObjectId);
		this.services = services;
	}
	
	protected abstract ServerScriptDefinition getDefinition();
	
	/**
	 * Polls the operation with the given id until its status leaves 0 and 1 and no more log events
	 * arrive. Each event is copied into this thread's logger under this session. Returns true only
	 * when the last status read is 3.
	 */
	protected boolean waitOperationCompletion(int operationId)
			throws AuthenticationException, AuthorizationException, LogException, ServiceException
	{
		short status = -1;
		try
		{
			// Switched back in the finally block, so the logger setting is restored even when a
			// call throws.
			MIRLogger.getLogger().useInfoForStatus(true);
			
			long sequenceNumber = 0;
			boolean setAbort = false;
			long nextPollInterval = 1000;
			long lastLogEventTime = System.currentTimeMillis();

			while (true)
			{
				// setAbort passes the abort to the watched operation only once, while the loop
				// keeps polling until that operation ends.
				if (isAbortRequested() && setAbort == false)
				{
					setAbort = true;
					services.getOperation().abortOperation(getOperationSession(), operationId);
				}

				status = services.getOperation().getOperationStatus(getOperationSession(), operationId);
				
				LogEvent[] events = services.getLog().getNextEvents(getOperationSession(), operationId, MessageLiteral.DEBUG, sequenceNumber, 1000);
				
				if (events != null && events.length > 0)
				{
					lastLogEventTime = System.currentTimeMillis();
					for (LogEvent event : events)
					{
						event.setSessionId(getOperationSession());
						MIRLogger.getLogger().log(event);
					}
					
					// Keeps the last sequence number received so the next getNextEvents call
					// starts from it.
					sequenceNumber = events[events.length - 1].getSequenceNumber();
				}
				
				// stop once the operation has left states 0 and 1 and no log events remain
				if (status != 1 && status != 0 && (events == null || events.length == 0))
					break;
				
				try
				{
					long currentLogTime = System.currentTimeMillis();
					
					// Backs off as the log goes quiet. For example, 12 s without events gives a 5
					// s sleep, and over 20 s gives 10 s. A batch of more than 900 events resets
					// the sleep to 1 s; otherwise the previous interval is kept.
					if (currentLogTime - lastLogEventTime > 20000)
					{
						nextPollInterval = 10000;
					}
					else if (currentLogTime - lastLogEventTime > 10000)
					{
						nextPollInterval = 5000;
					}
					else if (currentLogTime - lastLogEventTime > 5000)
					{
						nextPollInterval = 3000;
					}
					else if (events != null && events.length > 900)
					{
						nextPollInterval = 1000;
					}
					
					Thread.sleep(nextPollInterval);
				}
				catch (InterruptedException ie)
				{
				}
			}
		}
		finally
		{
			MIRLogger.getLogger().useInfoForStatus(false);
		}
		return status == 3;
	}
	
	protected abstract void printLog() throws AuthenticationException, AuthorizationException, ServiceException;
	
	protected abstract boolean processEntity(Entity entity) throws AuthenticationException, AuthorizationException, ServiceException;;

	protected boolean execute() throws AuthenticationException, AuthorizationException, ServiceException
	{
		boolean res = true;
		
		// A null entity skips the walk, but printLog still runs and true is returned.
		Entity mainEntity = services.getRepository().getMirEntity(getOperationSession(), getOperationObjectId(), null);
		
		if (mainEntity != null)
		{
			res &= traverseEntity(mainEntity);
		}

		printLog();
		
		return res;
	}
	
	private boolean traverseEntity(Entity entity)
			throws AuthenticationException, AuthorizationException, ServiceException
	{
		// Once an abort is requested, this subtree returns false and the callers' &= keeps it
		// false; remaining siblings are still called but return false at once.
		if (isAbortRequested())
			return false;

		boolean res = true;
		
		// Entities whose type is not in the definition's object types are neither processed nor
		// descended into. Children come from relationships of the four listed codes, and the
		// result is false if any visited processEntity returns false.
		if (ArrayUtil.containsObject(getDefinition().getObjectTypes(), (short)entity.getEntityType().getId()))
		{
			res &= processEntity(entity);
			
			Relationship[] depRels = services.getRepository().listMirRelationships(
					getOperationSession(), entity.getId(), new int[] { 890, 893, 894, 395 }, null);
			
			for (Relationship depRel : depRels)
			{
				res &= traverseEntity(depRel.getEntity());
			}
		}

		return res;
	}
}
