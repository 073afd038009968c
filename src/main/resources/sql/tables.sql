-- Tables the database tools write and read (MariaDB/MySQL): JController fills tdbac,
-- com.fs.dev.tool.ConvertPermit copies tpright into tpperm.
create table tdbac (
  progid varchar(50),
  seqno int,
  fieldname varchar(50),
  caption varchar(100),
  showing varchar(1)
);
create table tpright (
  groupname varchar(50),
  programid varchar(50),
  insflag varchar(1),
  updflag varchar(1),
  delflag varchar(1),
  queryflag varchar(1),
  groupquery varchar(1)
);
create table tpperm (
  groupid varchar(50),
  progid varchar(50),
  permname varchar(50),
  permvalue varchar(1)
);
