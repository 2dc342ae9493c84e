package MITI.util.database;

import java.lang.reflect.Constructor;
import java.sql.SQLException;

/**
 * A service's access to the repository database: it runs statements and transactions on the
 * connections of a MIRDataSource and turns their SQL errors into the service's exception E
 * (handle). An exception E thrown inside a transaction passes as it is; any other checked
 * exception is given to the caller wrapped in an E.
 *
 * @param <E> the exception of the service
 */
public abstract class CommonDataSource<E extends Exception>
{
	protected MIRDataSource ds;
	private final Class<E> exceptionClass;

	public CommonDataSource(MIRDataSource ds, Class<E> exceptionClass)
	{
		this.ds = ds;
		this.exceptionClass = exceptionClass;
	}

	/**
	 * Turns a SQL error into the service's exception.
	 */
	protected abstract void handle(SQLException e) throws E;

	/**
	 * @return whether running again could succeed where the throwable failed
	 */
	public boolean isRetryException(Throwable e)
	{
		return ds.getErrorCode(e).isRetryError();
	}

	/**
	 * Runs one statement in a transaction of its own.
	 */
	public void executeStatement(final Statement<?> statement) throws E
	{
		executeTransaction(new Transaction<Void>()
		{
			@Override
			protected Void run(MIRConnection db) throws SQLException
			{
				executeStatement(statement);
				return null;
			}
		});
	}

	/**
	 * Runs a transaction with its retries (see Transaction.execute).
	 *
	 * @return the transaction's result, null when handle did not throw on a SQL error
	 */
	public <T> T executeTransaction(Transaction<T> transaction) throws E
	{
		try
		{
			return transaction.execute(ds);
		}
		catch (SQLException e)
		{
			handle(e);
			return null;
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			if (exceptionClass.isInstance(e))
				throw exceptionClass.cast(e);
			throw wrap(e);
		}
	}

	private E wrap(Exception e)
	{
		try
		{
			Constructor<E> constructor = exceptionClass.getConstructor(String.class, Throwable.class);
			return constructor.newInstance(e.getMessage(), e);
		}
		catch (ReflectiveOperationException noSuchConstructor)
		{
			try
			{
				E wrapped = exceptionClass.getConstructor(String.class).newInstance(e.getMessage());
				wrapped.initCause(e);
				return wrapped;
			}
			catch (ReflectiveOperationException | IllegalStateException none)
			{
				throw new IllegalStateException(e.getMessage(), e);
			}
		}
	}
}
