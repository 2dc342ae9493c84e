/*
 * Flat record of one row in the bridge list, with every property held as a String and its name
 * listed in keys for serialization. The constructor takes all twenty values in the same order as
 * keys and copies each into its field. A new property therefore has to be added to keys, the
 * fields and the constructor together.
 */
package MITI.web.common.models;

/**
 * Properties of a MITI Bridge in the Bridge list
 */
public class BridgeListData
{
	/**
	 * Class property names used in serialization
	 */
	public static String[] keys = {"id", "name", "able", "dir", "win", "req", "brow", "mult", "lev", 
		"vid", "vnam", "vweb", "tnam", "tpre", "tver", "tweb", "meth", "metcat", "inchar", "dataprof" };
	
	public String id = null;
	public String name = null;
	
	/**
	 * Is the bridge enabled and displays in the list
	 */
	public String able = null; 
	public String dir = null;
	public String win = null;
	public String req = null;
	public String brow = null;
	public String mult = null;
	public String lev = null;
	public String vid = null;
	public String vnam = null;
	public String vweb= null;
	public String tnam = null;
	public String tpre = null;
	public String tver = null;
	public String tweb = null;
	public String meth = null;
	public String metcat = null;
	public String inchar = null;
	public String dataprof = null;
	
	/**
	 * Every argument is a String, so two swapped arguments still compile; pass them in the order
	 * of keys.
	 */
	public BridgeListData(String id, String name, String able, String dir, String win, String req, 
			String brow, String mult, String lev, String vid, String vnam, String vweb, String tnam, 
			String tpre, String tver, String tweb, String meth, String metcat, String inchar, 
			String dataprof)
	{
		this.id = id;
		this.name = name;
		this.able = able;
		this.dir = dir ;
		this.win = win ;
		this.req = req ;
		this.brow = brow;
		this.mult = mult ;
		this.lev  = lev;
		this.vid = vid ;
		this.vnam = vnam ;
		this.vweb= vweb ;
		this.tnam = tnam ;
		this.tpre = tpre ;
		this.tver = tver ;
		this.tweb= tweb;
		this.meth = meth ;
		this.metcat = metcat ;
		this.inchar = inchar ;
		this.dataprof = dataprof ;
	}
}
