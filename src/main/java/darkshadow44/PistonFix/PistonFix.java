/*
 * Plugin entry point: onEnable creates the self-registering listener and prints a line; onCommand
 * returns true, so every command counts as handled.
 */
package darkshadow44.PistonFix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class PistonFix extends JavaPlugin{
	AllListener allListener;
	public void onEnable(){
		allListener = new AllListener(this);
        System.out.println(this.toString()+" enabled");
	}
	public void onDisable(){
	}
	public boolean onCommand(CommandSender sender,Command command,String label,String[] args){
		return true;
	}
}
