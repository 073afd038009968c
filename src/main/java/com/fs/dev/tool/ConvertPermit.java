/*
 * Command-line tool that copies permission rows from the tpright table into the tpperm table, one
 * name/value row per permission. Connection settings come from the -d, -url, -u and -p arguments.
 * All inserts run in one transaction that is committed only after every source row has been
 * converted. Any failure is printed and ends the run without that commit.
 */
package com.fs.dev.tool;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class ConvertPermit 
{

	public static void main(String[] args)
	{
		try
		{
			// With no arguments the tool does nothing at all, not even print usage.
			if (args.length>0)
			{
				// Obtain connecting properties
				String driver = null;
				String url = null;
				String user = null;
				String password = null;
				int isz = args.length;
				String para ="";
				// Each flag takes the next argument as its value, and a repeated flag is
				// overwritten by its later occurrence. A flag given last with no value leaves its
				// setting null.
				for (int i=0;i<isz;i++)
				{
					para = args[i]; 
					// Driver
					if (para.equalsIgnoreCase("-d"))
					{
						if (args.length>(i+1))
						{
							driver = args[(i+1)];
						}
					}
					// URL
					if (para.equalsIgnoreCase("-url"))
					{
						if (args.length>(i+1)) 
						{
							url = args[(i+1)];
						}
					}
					
					// User
					if (para.equalsIgnoreCase("-u"))
					{
						if (args.length>(i+1)) 
						{
							user = args[(i+1)];
						}
					}
					
					// Password
					if (para.equalsIgnoreCase("-p"))
					{
						if (args.length>(i+1)) 
						{
							password = args[(i+1)];
						}
					}
				}
				
				// Connect to database
				Class.forName(driver);
				Connection con = DriverManager.getConnection(url,user,password);
				con.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
				// Auto-commit is off so the inserts only become visible at the single commit
				// below, and a failure part-way leaves nothing committed by this run.
				con.setAutoCommit(false);
				
				// Obtain data from tpright
				String sql = "select * from tpright order by groupname,programid";
				
				// Prepared String
				String psql = "insert into tpperm(groupid,progid,permname,permvalue) values(?,?,?,?)";
								
				//Statement 
				Statement stm = con.createStatement();
				ResultSet rs = stm.executeQuery(sql);
				PreparedStatement pstm = con.prepareStatement(psql);
				// Each tpright row becomes five tpperm rows with the same groupid and progid and
				// the permnames insert, update, delete, retrieve and groupquery. For example,
				// group G and program P give five rows for (G, P).
				while (rs.next())
				{
					// convert tpright to tpperm
					String gid = rs.getString("groupname");
					String pid = rs.getString("programid");
					String insertflag = rs.getString("insflag");
					String updateflag = rs.getString("updflag");
					String deleteflag = rs.getString("delflag");
					String retrieveflag = rs.getString("queryflag");
					String groupquery = rs.getString("groupquery");
					// A null flag column is stored as "0" rather than as a null permvalue.
					if (insertflag==null) insertflag="0";
					if (updateflag==null) updateflag="0";
					if (deleteflag==null) deleteflag="0";
					if (retrieveflag==null) retrieveflag="0";
					if (groupquery==null) groupquery="0";
					
					// All four parameters are set again before every executeUpdate, so the same
					// prepared statement is reused for all five inserts of a row.
					pstm.setString(1, gid);
					pstm.setString(2, pid);
					pstm.setString(3, "insert");
					pstm.setString(4, insertflag);
					pstm.executeUpdate();
					
					pstm.setString(1, gid);
					pstm.setString(2, pid);
					pstm.setString(3, "update");
					pstm.setString(4, updateflag);
					pstm.executeUpdate();
					
					pstm.setString(1, gid);
					pstm.setString(2, pid);
					pstm.setString(3, "delete");
					pstm.setString(4, deleteflag);
					pstm.executeUpdate();
					
					pstm.setString(1, gid);
					pstm.setString(2, pid);
					pstm.setString(3, "retrieve");
					pstm.setString(4, retrieveflag);
					pstm.executeUpdate();
					
					pstm.setString(1, gid);
					pstm.setString(2, pid);
					pstm.setString(3, "groupquery");
					pstm.setString(4, groupquery);
					pstm.executeUpdate();
				}
				con.commit();
				System.out.println("process success ...");
			}
		}
		catch (Throwable ex)
		{
			ex.printStackTrace();
		}
	}
}
