/*
 * Builds an HlOtDiskInfo disk-usage summary in one of two ways: from the JVM's view of every
 * filesystem root, or by parsing the output of a command in df -k layout. Both paths end in
 * formatDiskInfo, which fills the byte counts and adds readable sizes from RcUnitUtil.dealByteSize
 * and a used percentage.
 */
package work.heling.system;

import java.io.File;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

import work.heling.shell.RcShellCmdUtil;
import work.heling.unit.RcUnitUtil;

/**
 * <p>系统信息工具类
 *
 *
 */
public class HlSystemUtil {

    /**
     * <p>获取磁盘空间
     */
    public static HlOtDiskInfo getDiskSpace(){
        File[] disks = File.listRoots();
        long totalSpace = 0,usableSpace = 0, freeSpace = 0;
        for(File file : disks){
            totalSpace += file.getTotalSpace();
            usableSpace += file.getUsableSpace();
            freeSpace += file.getFreeSpace();
        }
        // Used space is total minus free, not minus usable, so usable plus used can be less than
        // total when the filesystem reserves space.
        long usedSpace = totalSpace - freeSpace;
        return formatDiskInfo(totalSpace,usableSpace,usedSpace);
    }

    public static HlOtDiskInfo formatDiskInfo(long totalSpace,long usableSpace,long usedSpace){
        // Example: used 40, total 120 gives 33.333…, which DOWN rounding cuts to "33.33"; a total
        // of 0 gives NaN here.
        double useRate = usedSpace * 100.0 / totalSpace;
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        nf.setRoundingMode(RoundingMode.DOWN);
        HlOtDiskInfo diskInfo = new HlOtDiskInfo();
        diskInfo.setTotalSpace(totalSpace);
        diskInfo.setTotalSpaceUnit(RcUnitUtil.dealByteSize(totalSpace));
        diskInfo.setUsableSpace(usableSpace);
        diskInfo.setUsableSpaceUnit(RcUnitUtil.dealByteSize(usableSpace));
        diskInfo.setUsedSpace(usedSpace);
        diskInfo.setUsedSpaceUnit(RcUnitUtil.dealByteSize(usedSpace));
        diskInfo.setOccPercentage(nf.format(useRate));
        return diskInfo;
    }

    /**
     * <p>获取linux磁盘空间(通过df -k命令)，单位为kb
     */
    public static HlOtDiskInfo getDriveSpaceShell(String[] cmd){

        String result = RcShellCmdUtil.processBuilderCmd(cmd,"utf-8");
        // 以换行进行分割
        String[] lines = result.split("\n");
        long totalSpace = 0, usableSpace = 0, usedSpace = 0;
        // Row 0 is the header and is skipped; splitting on single spaces leaves empty tokens, so
        // blanks are dropped, and then indexes 1, 2 and 3 are total, used and available in
        // kilobytes.
        for(int i=1;i<lines.length;i++){
            String[] spacesOrigin = lines[i].split(" ");
            List<String> spaces = Arrays.stream(spacesOrigin).filter(x -> !StringUtils.isBlank(x)).collect(Collectors.toList());
            totalSpace += Long.parseLong(spaces.get(1));
            usedSpace += Long.parseLong(spaces.get(2));
            usableSpace += Long.parseLong(spaces.get(3));
        }
        // The command reports kilobytes, while formatDiskInfo and dealByteSize expect bytes.
        totalSpace *= 1024;
        usableSpace *= 1024;
        usedSpace *= 1024;

        return formatDiskInfo(totalSpace,usableSpace,usedSpace);
    }
}
