package MITI.bridges.TibcoSpotfire.Document.Import.System;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Base of the objects read from an analysis document. Objects order by creation, so they can key
 * sorted maps in the order they were read.
 */
public class SystemObject implements Comparable<SystemObject>
{
  private static final AtomicLong SEQUENCE = new AtomicLong();

  private final long sequence = SEQUENCE.incrementAndGet();

  private String typeName = "";

  /** Reads the fields of the object from its element. */
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    typeName = context.getObjectType(element);
  }

  /** The type the document gives the object. */
  public SystemType getType()
  {
    return new SystemType(typeName.isEmpty() ? getClass().getName() : typeName);
  }

  @Override
  public int compareTo(SystemObject other)
  {
    return Long.compare(sequence, other.sequence);
  }
}
