/*
 * Sets up one network channel for the mod and moves raw byte arrays between server and client
 * through it. Each MessageTypeEnum entry pairs a message class with its handler, and the private
 * constructor registers every pair for both sides, with ids given in enum order. That constructor
 * runs once, when the class is first loaded. A sender picks an entry, prepare() makes a fresh
 * message holding the bytes, and the channel sends it. On receipt, the message reads its
 * length-prefixed payload and the matching handler passes it to client code; on the server side
 * the handler does nothing.
 */
package zalrano.seasons;

import com.google.common.base.Throwables;

import io.netty.buffer.ByteBuf;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import zalrano.seasons.overlay.OverlayManager;
import zalrano.seasons.resourcetexturing.OutputCommand;
import zalrano.seasons.world.crop.CropErrorNote;
import com.google.gson.JsonElement;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonWriter;

public class PacketHandler {
	/**
	 * Rises by one per registered pair, so each entry's id is its position in MessageTypeEnum;
	 * both ends must keep the same enum order or ids map to the wrong classes.
	 */
	private int nextPacketId = 0;
	private PacketHandler() {
		for(MessageTypeEnum each : MessageTypeEnum.values()){
			// The raw Class casts let the loosely typed enum fields fit registerMessage's generic
			// parameters.
			this.registerMessage((Class) each.handlerClass, (Class) each.packetClass);
		}
	}
	
	/**
	 * Built during class initialization; instance field initializers such as net run before the
	 * constructor body, so the channel exists when registration starts.
	 */
	public static final PacketHandler instance = new PacketHandler();
	/**
	 * Calling this loads the class, which builds instance and so registers every message; it does
	 * nothing else.
	 */
	public static void init(){}
	
	SimpleNetworkWrapper net = NetworkRegistry.INSTANCE.newSimpleChannel(SeasonsMod.modId.toUpperCase());
	
	private void registerMessage(Class<? extends IMessageHandler<IMessage, IMessage>> handler, Class<IMessage> message){
		// The same id is registered for both sides so either end can decode the message; the
		// handlers then ignore anything received on the server.
		this.net.registerMessage(handler, message, nextPacketId, Side.CLIENT);
		this.net.registerMessage(handler, message, nextPacketId, Side.SERVER);
		nextPacketId++;
	}

	public static void refreshtextures(){
		// Only raises a flag on the proxy; the refresh itself happens wherever the proxy checks
		// it.
		SeasonsMod.proxy.needsRefresh = true;
	}
	
	public static final byte FireVignette = 0;
    public static final byte FrostVignette = 1;
    public static final byte SpringOverlay = 2;
    public static final byte SummerOverlay = 3;
    public static final byte AutumnOverlay = 4;
    public static final byte WinterOverlay = 5;
    /**
     * Reads the layout written by sendAfflictionPacket: one type byte, such as FireVignette, then
     * a four-byte int time. A shorter array makes readInt throw EOFException, which the affliction
     * handler catches and logs.
     */
    public void displayoverlay(byte[] in) throws IOException{
		DataInputStream inputStream = new DataInputStream(new ByteArrayInputStream(in));
		int type = inputStream.readByte();
		int time = inputStream.readInt();
		OverlayManager.getManager().setOverlayTime(type, time);
	}
	
	public static enum MessageTypeEnum{
		SeasonWorldData(SeasonWorldData_SeasonMessage.class, SeasonWorldDataMessage.class),
		SeasonAfflictionData(SeasonAfflictionData_SeasonMessage.class, SeasonAfflictionDataMessage.class),
		SeasonUpkeepData(SeasonUpkeepData_SeasonMessage.class, SeasonUpkeepDataMessage.class),
		SeasonBiomeData(SeasonBiomeData_SeasonMessage.class, SeasonBiomeDataMessage.class),
		SeasonItemUsedData(SeasonItemUsedData_SeasonMessage.class, SeasonItemUsedDataMessage.class),
		SeasonCropInfoData(SeasonCropData_SeasonMessage.class, SeasonalCropInfoDataMessage.class),
		SeasonCommand_ColorOutput_Data(SeasonCommand_OutputColors_SeasonMessage.class, SeasonalCommand_OutputColors_DataMessage.class),
		;
		final Class<? extends SeasonalMessage> packetClass;
		final Class<? extends SeasonalMessageHandler> handlerClass;
		private MessageTypeEnum(Class<? extends SeasonalMessage> packetClass, Class<? extends SeasonalMessageHandler> handlerClass){
			this.packetClass = packetClass;
			this.handlerClass = handlerClass;
		}
		/**
		 * Builds a new empty message on each call by reflection, so every packet class needs an
		 * accessible no-argument constructor; any reflection failure is rethrown unchecked.
		 */
		SeasonalMessage prepare(){
			try{
				return this.packetClass.newInstance();				
			}
			catch(Exception e){
				throw Throwables.propagate(e);
			}
		}
	}
	
	@SideOnly(Side.CLIENT)
	public static void sendPacket(MessageTypeEnum channel, byte[] data){
		// Client-only overload that sends to the server; the overload below sends from the server
		// to one player.
		instance.net.sendToServer(channel.prepare().setMessageForSending(data));
	}
	public static void sendPacket(MessageTypeEnum channel, byte[] data, EntityPlayerMP player){
		instance.net.sendTo(channel.prepare().setMessageForSending(data), player);
	}
	/**
	 * Produces a five-byte payload: the type byte, then time as a big-endian int, matching what
	 * displayoverlay reads.
	 */
	public static void sendAfflictionPacket(byte type, int time, EntityPlayerMP player) throws IOException{
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream outputStream = new DataOutputStream(bos);
		outputStream.writeByte(type);
		outputStream.writeInt(time);
		sendPacket(MessageTypeEnum.SeasonAfflictionData, bos.toByteArray(), player);
	}
	/**
	 * Checks a decoded length before allocating: a negative length, or one beyond the remaining
	 * bytes, throws IndexOutOfBoundsException, so a bad prefix can neither cause a huge allocation
	 * nor a read past the buffer.
	 */
	private static byte[] allocatePayload(ByteBuf buf, int length){
		if(length < 0 || length > buf.readableBytes()){
			throw new IndexOutOfBoundsException("payload length " + length + " does not fit readable bytes " + buf.readableBytes());
		}
		return new byte[length];
	}
	public static void sendPackettoDimension(MessageTypeEnum channel, byte[] data, World world){
		// One message object is built once and sent to each player in turn.
		SeasonalMessage dataMessage = channel.prepare().setMessageForSending(data);
		for(Object eachobj : world.field_73010_i){
			// Each entry of world.field_73010_i is cast to EntityPlayerMP; any other entry would
			// throw ClassCastException and end the loop.
			EntityPlayerMP eachPlayer = (EntityPlayerMP)eachobj;
			instance.net.sendTo(dataMessage, eachPlayer);
		}
	}
	
	
	
	/**
	 * Base message holding the payload as a byte array behind a one-byte length prefix; the two
	 * subclasses reuse getData and setMessageForSending and change only the prefix width.
	 */
	static class SeasonalMessage implements IMessage{
		private byte[] data = null;
		byte[] getData(){
			return this.data;
		}
		public SeasonalMessage setMessageForSending(byte[] data){
			this.data = data;
			return this;
		}
		public void fromBytes(ByteBuf buf) {
			// The prefix is read as a signed byte, so only payloads of 0 to 127 bytes pass
			// allocatePayload on receipt.
			this.data = allocatePayload(buf, buf.readByte());
			buf.readBytes(this.data);
		}
		public void toBytes(ByteBuf buf) {
			// Writes the count and then the bytes, the layout fromBytes expects; data must have
			// been set first.
			buf.writeByte(this.data.length);
			buf.writeBytes(this.data);
		}
	}
	static class ExpandedSeasonalMessage extends SeasonalMessage{
		public void fromBytes(ByteBuf buf) {
			// A signed short prefix accepts payloads of 0 to 32767 bytes.
			byte[] data = allocatePayload(buf, buf.readShort());
			buf.readBytes(data);
			this.setMessageForSending(data);
		}
		public void toBytes(ByteBuf buf) {
			byte[] data = this.getData();
			buf.writeShort(data.length);
			buf.writeBytes(data);
		}
	}
	static class EnormousSeasonalMessage extends SeasonalMessage{
		public void fromBytes(ByteBuf buf) {
			// An int prefix allows any non-negative length that the buffer actually holds.
			byte[] data = allocatePayload(buf, buf.readInt());
			buf.readBytes(data);
			this.setMessageForSending(data);
		}
		public void toBytes(ByteBuf buf) {
			byte[] data = this.getData();
			buf.writeInt(data.length);
			buf.writeBytes(data);
		}
	}
	
	
	
	/**
	 * Put in any message for safety
	 *
	 */
	static abstract class SeasonalMessageHandler<Type extends SeasonalMessage> implements IMessageHandler<Type, IMessage>{
		/**
		 * True only when the message arrived on the client; every handler wraps its work in this
		 * check.
		 */
		boolean checkSiding_ClientRecieveOnly(MessageContext context){
			if(context.side.isClient())return true;
			return false;
		}
	}

	


	/**
	 * These empty subclasses give each enum entry a distinct class; the superclass alone picks the
	 * prefix width: int for biome and crop data, short for color output, one byte for the rest.
	 */
	public static class SeasonWorldData_SeasonMessage extends SeasonalMessage{}

	public static class SeasonAfflictionData_SeasonMessage extends SeasonalMessage{}

	public static class SeasonUpkeepData_SeasonMessage extends SeasonalMessage{}
	
	public static class SeasonBiomeData_SeasonMessage extends EnormousSeasonalMessage{}
	
	public static class SeasonItemUsedData_SeasonMessage extends SeasonalMessage{}
	
	public static class SeasonCropData_SeasonMessage extends EnormousSeasonalMessage{}
	
	public static class SeasonCommand_OutputColors_SeasonMessage extends ExpandedSeasonalMessage{}
	
	
	
	
	/**
	 * Client-specific handler for seasonalworld data packets
	 *
	 */
	public static class SeasonWorldDataMessage extends SeasonalMessageHandler<SeasonWorldData_SeasonMessage>{
		@Override public IMessage onMessage(SeasonWorldData_SeasonMessage message, MessageContext context) {
			if(this.checkSiding_ClientRecieveOnly(context)){
				// set returns true when the data fails its check; every handler returns null, so
				// no reply is ever sent.
				if(SeasonsMod.clientworld.set(message.getData())){
					System.out.println("Seasons: WorldData packet failed check");
				}
			}
			return null;
		}
	}

	public static class SeasonAfflictionDataMessage extends SeasonalMessageHandler<SeasonAfflictionData_SeasonMessage>{
		@Override
		public IMessage onMessage(SeasonAfflictionData_SeasonMessage message, MessageContext context) {
			if(this.checkSiding_ClientRecieveOnly(context)){
				try{
					// Any exception is logged together with the raw payload bytes instead of
					// propagating into the network thread.
					instance.displayoverlay(message.getData());
				}
				catch(Exception e){
					System.out.println("Seasons: error in packet, affliction: ");
					e.printStackTrace(System.out);
					System.out.println(Arrays.toString(message.getData()));
				}
			}
			return null;
		}
		
	}
	
	public static class SeasonUpkeepDataMessage extends SeasonalMessageHandler<SeasonUpkeepData_SeasonMessage>{
		@Override
		public IMessage onMessage(SeasonUpkeepData_SeasonMessage message, MessageContext context) {
			if(this.checkSiding_ClientRecieveOnly(context)){
				System.out.println("Seasons: got upkeep data");
				// Follows the same convention as set: true means the upkeep data failed its check.
				if(SeasonsMod.clientworld.update(message.getData())){
					System.out.println("Seasons: WorldData upkeep packet failed check");
				}
			}
			return null;
		}
		
	}
	
	public static class SeasonBiomeDataMessage extends SeasonalMessageHandler<SeasonBiomeData_SeasonMessage>{
		@Override
		public IMessage onMessage(SeasonBiomeData_SeasonMessage message, MessageContext context) {
			if(this.checkSiding_ClientRecieveOnly(context)){
				if(SeasonsMod.clientworld.sethotcoldbiomes(message.getData())){
					System.out.println("Seasons: BiomeData packet failed check");
				}
				// The texture refresh is requested even when the biome check failed.
				refreshtextures();
			}
			return null;
		}
		
	}
	
	public static class SeasonItemUsedDataMessage extends SeasonalMessageHandler<SeasonItemUsedData_SeasonMessage>{
		@Override
		public IMessage onMessage(SeasonItemUsedData_SeasonMessage message, MessageContext context) {
			if(this.checkSiding_ClientRecieveOnly(context)){
				try{
					ItemsSeason.displayitemclick(message.getData());
				}
				catch(IOException e){
					System.out.println("Seasons: Item Use packet failed check");
				}
			}
			return null;
		}
		
	}
	
	/**
	 * Only loads on Client; Checks for errors and kicks 'em out to system.err if there are any
	 *
	 */
	public static class SeasonalCropInfoDataMessage extends SeasonalMessageHandler<SeasonCropData_SeasonMessage>{
		@Override
		public IMessage onMessage(SeasonCropData_SeasonMessage message, MessageContext context) {
			if(this.checkSiding_ClientRecieveOnly(context)){
				System.out.println("Seasons: got client json settings");
				// setClientJson returns null when there were no errors; otherwise the note is
				// printed to standard error with a three-space indent.
				CropErrorNote errors = SeasonsMod.clientworld.setClientJson(message.getData());
				if(errors != null){
					try{
						errors.print(new BufferedWriter(new OutputStreamWriter(System.err)), "   ");
					}
					catch(IOException e){
						e.printStackTrace();
					}
				}
				refreshtextures();
			}
			
			return null;
		}
		
	}
	
	/**
	 * The OutputStreamWriter is given no charset, so the bytes use the platform default encoding.
	 */
	public static byte[] convertJsonToByteArray(JsonElement json) throws IOException{
		ByteArrayOutputStream ba = new ByteArrayOutputStream();
		JsonWriter writer = new JsonWriter(new OutputStreamWriter(ba));
		Streams.write(json, writer);
		// the underlying writer buffers, so push everything into the byte stream
		writer.flush();
		return ba.toByteArray();
	}
	
	public static String string_bytearray(byte[] data){
		// UTF-16 decoding honours a leading byte-order mark, which the encoder below writes, so
		// the two methods round-trip.
		return new String(data, StandardCharsets.UTF_16);
	}
	
	public static byte[] string_bytearray(String data){
		// Encodes with a two-byte byte-order mark and two bytes per basic character: "ab" becomes
		// 6 bytes. Under the short-prefixed message, the 32767-byte limit fits at most 16382 such
		// characters.
		return data.getBytes(StandardCharsets.UTF_16);
	}
	
	public static class SeasonalCommand_OutputColors_DataMessage extends SeasonalMessageHandler<SeasonCommand_OutputColors_SeasonMessage>{
		@Override
		public IMessage onMessage(SeasonCommand_OutputColors_SeasonMessage message, MessageContext context) {
			if(this.checkSiding_ClientRecieveOnly(context)){
				// The decoded command text is echoed to standard output before it runs on the
				// client.
				String string = string_bytearray(message.getData());
				System.out.println(string);
				OutputCommand.runCommandOnClient(string);
			}
			return null;
		}
		
	}
    
}
