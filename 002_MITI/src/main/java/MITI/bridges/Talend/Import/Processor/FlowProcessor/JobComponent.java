/*
 * Wraps a job node so its label, native id and native type can be overridden, each falling back to
 * the node's own value when no override is set. Equality and hashing go by the effective native
 * id, so components can serve as set or map keys.
 */
package MITI.bridges.Talend.Import.Processor.FlowProcessor;

import java.util.Objects;

import MITI.bridges.Talend.Common.Wrappers.INodeType;

public class JobComponent
{
	public boolean ForceReaderTransformation=false;
	private INodeType _node;
	private String _label;
	private String _nativeId;
	private String _nativeType;

	public JobComponent(INodeType Node)
	{
		_node = Node;
	}

	public void setLabel(String label) {
		_label  = label;
	}
	public String getNativeType() {
		if (_nativeType==null)
			return _node.getComponentName();
		return _nativeType;
	}

	public void setNativeType(String nativeType) {
		_nativeType = nativeType;
	}

	public void setNativeId(String nativeId) {
		_nativeId = nativeId;
	}
	/**
	 * On first call this caches the node's label, or the node's id when that label is null, and
	 * returns the cached value afterwards.
	 */
	public String getLabel() {
		if (_label==null)
		{
			_label = _node.getLabel();
			if ( _label ==null)
			{
				_label = _node.getId();
			}
		}
		return _label;
	}
	public String getNativeId() {
		if (_nativeId == null)
		{
			return _node.getId();
		}
		return _nativeId;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o instanceof JobComponent)
		{
			JobComponent node = (JobComponent)o;
			return Objects.equals(node.getNativeId(), getNativeId()) && node.ForceReaderTransformation == ForceReaderTransformation;
		}
		return false;
	}
	/**
	 * Uses only the native id, which equals also compares, so equal components always share a
	 * hash.
	 */
	@Override
	public int hashCode() {
		return  getNativeId().hashCode();
	}

	public INodeType getNode() {
		return _node;
	}
}
