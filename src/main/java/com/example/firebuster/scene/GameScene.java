/*
 * Builds and runs one level of play. The constructor loads the level's XML file, chosen by the
 * current level number, and turns each entry into a game object or road sprite. It then adds a
 * back button and a level label. Each frame, onManagedUpdate takes one pooled drop for every
 * spraying truck, returns drops that leave the screen to the DropStack, and merges vertical drops
 * that cross drops at other angles into a diagonal stream. The drop list, DropStack, truck list
 * and tank list are handed to the objects built here, so those objects share the same collections.
 * When the tank list is empty, or the back button is pressed, clearScene empties the scene on the
 * update thread and the activity switches scenes.
 */
package com.example.firebuster.scene;

import com.example.firebuster.FireBuster;
import com.example.firebuster.GameObjects.BigTree;
import com.example.firebuster.GameObjects.BlackPot;
import com.example.firebuster.GameObjects.BrownPot;
import com.example.firebuster.GameObjects.Cactus;
import com.example.firebuster.GameObjects.Couple;
import com.example.firebuster.GameObjects.Drop;
import com.example.firebuster.GameObjects.DropStack;
import com.example.firebuster.GameObjects.Fencing1a;
import com.example.firebuster.GameObjects.Fencing1b;
import com.example.firebuster.GameObjects.Fencing1c;
import com.example.firebuster.GameObjects.Fencing2a;
import com.example.firebuster.GameObjects.Fencing2b;
import com.example.firebuster.GameObjects.Fencing2c;
import com.example.firebuster.GameObjects.Plant;
import com.example.firebuster.GameObjects.Roads;
import com.example.firebuster.GameObjects.SmallTree;
import com.example.firebuster.GameObjects.Tank;
import com.example.firebuster.GameObjects.Truck;
import com.example.firebuster.Parsing.Child;
import com.example.firebuster.common.Constants;
import com.example.firebuster.manager.AudioManager;
import com.example.firebuster.manager.LevelManager;
import com.example.firebuster.manager.TextureManager;

import java.util.ArrayList;
import java.util.Timer;

import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * class to create the scene where game play occurs
 *
 */
public class GameScene extends Scene 
implements Scene.IOnAreaTouchListener {

	/**
	 * Spray splash effect; the emitter is moved onto a nozzle by applyParticleEffect and parked at
	 * (-200, -200) when no truck sprays.
	 */
	private PointParticleEmitter particleEmitter;
	/**
	 * Not attached when the scene is built; the first call to applyParticleEffect attaches it.
	 */
	private ParticleSystem particleSystem;

	private Timer timerClass;       // time class
	/**
	 * Reused each frame to hold the drop just taken from the stack.
	 */
	private Drop drop;              // drop object
	private DropStack dropStack;    // contains cache of drop objects 
	private FireBuster fireBuster;
	private TextureManager textureManager; 	// texture manager object
	private AudioManager audioManager;		// audio manager object
	private LevelManager levelManager;

	/**
	 * Raw level entries from LevelManager; only their type, position and rotation are read.
	 */
	private ArrayList<Child> objectList;  // holds child objects 
	/**
	 * Trucks are the only drop sources: each frame every truck whose water is on adds one drop.
	 */
	private ArrayList<Truck> truckList;   // holds truck objects 
	/**
	 * This same list is handed to every Tank; an empty list ends the level in onManagedUpdate.
	 */
	private ArrayList<Tank> tankList;     // holds tank object
	/**
	 * Every drop currently in flight. The same list is given to the DropStack and to each object,
	 * and it is cleared in clearScene.
	 */
	public ArrayList<Drop> dropArrayList; // holds drop objects

	/**
	 * Counts drops returned to the stack after leaving the screen; it resets on reaching 10.
	 */
	private float dropCounter;  // property to store count of drop objects
	
	private boolean particleOn = false; // property to know if particle is on

	public GameScene(TextureManager textureManager, FireBuster fireBuster, AudioManager audioManager) {
		this.audioManager = audioManager;
		this.fireBuster = fireBuster;
		this.textureManager= textureManager;
		
		this.particleEmitter = new PointParticleEmitter(100, 100);
		// The system emits between 100 and 100 particles per second, holds at most 100, and uses
		// its own copy of the particle texture region.
		this.particleSystem = new ParticleSystem(this.particleEmitter, 100, 100, 100, textureManager.mParticleTextureRegion.deepCopy());

		// Each particle starts with a random velocity from -150 to 150 on both axes, so the splash
		// spreads in all directions.
		this.particleSystem.addParticleInitializer(new VelocityInitializer(-150, 150, -150, 150));
		// Grows each particle from scale 1 to 2.5 between 0.1 and 0.5 seconds of its life, and
		// ExpireModifier removes it at 0.5 seconds.
		this.particleSystem.addParticleModifier(new ScaleModifier(1, 2.5f, 0.1f, 0.5f));
		this.particleSystem.addParticleModifier(new ExpireModifier(0.5f));


		// set user data of the scene to avoid scene alloction confusion
		this.setUserData(Constants.GAME_SCENE);

		// set the background
		this.setBackground(new SpriteBackground(new Sprite(0,0,textureManager.gameBgRegion.deepCopy()
		)));

		// register update handeler to see the frame rate 
		fireBuster.getEngine().registerUpdateHandler(new FPSLogger());

		// Created before the DropStack and the level objects because they all receive this same
		// list.
		this.dropArrayList = new ArrayList<Drop>();

		// The counter is static, so it is reset here, before any Cactus is built, to keep a value
		// left by an earlier GameScene out of this level.
		Constants.cactusAliveCounter = 0;

		// contains the cache of the drop objects needed 
		this.dropStack = new DropStack(this,textureManager.dropTextureRegion,dropArrayList);

		// Created before the level loop because each Truck and Tank receives its list while it is
		// being added.
		this.tankList = new ArrayList<Tank>();
		this.truckList = new ArrayList<Truck>();

		// object to load level from XMl file
		levelManager = new LevelManager(fireBuster);
		// array list to be filled with objects by the level manager 
		objectList = levelManager.loadLevel("level"+Constants.currentLevel+".xml");

		// loop through the array list to create game objects
		for(int i =0;i<objectList.size();i++) {
			// X is used as stored, while Y is scaled by 600/768; for example, a stored Y of 384
			// becomes 300.
			float objX = objectList.get(i).getX();
			float objY = (objectList.get(i).getY()*600.0f)/768.0f;
			float objAngle = objectList.get(i).getRotation();


			// Type names are compared case-insensitively, each entry is tested against every name
			// below, and an entry whose type matches none is skipped.
			if(objectList.get(i).getType().equalsIgnoreCase("cactus0001")) {
				Cactus  cactus = new Cactus(this, objX, objY, textureManager.cactusTextureRegion,dropStack,dropArrayList,fireBuster,audioManager);
			}

			if(objectList.get(i).getType().equalsIgnoreCase("truckdown")) {
				// The direction and angle constants set which way the truck faces; onManagedUpdate
				// later copies them onto each drop it fires.
				Truck   truck = new Truck(this, objX, objY, textureManager.downTruckTextureRegion,Constants.Down,Constants.DownAngle,dropStack,dropArrayList,truckList,audioManager);
				truckList.add(truck);

			}

			if(objectList.get(i).getType().equalsIgnoreCase("truckleft")) {
				Truck   truck = new Truck(this, objX, objY, textureManager.leftTruckTextureRegion,Constants.Left,Constants.LeftAngle,dropStack,dropArrayList,truckList,audioManager);
				truckList.add(truck);

			}

			if(objectList.get(i).getType().equalsIgnoreCase("truckup")) {
				Truck   truck = new Truck(this, objX, objY, textureManager.upTruckTextureRegion,Constants.Up,Constants.UpAngle,dropStack,dropArrayList,truckList,audioManager);
				truckList.add(truck);

			}

			if(objectList.get(i).getType().equalsIgnoreCase("truckright")) {
				Truck   truck = new Truck(this, objX, objY, textureManager.rightTruckTextureRegion,Constants.Right,Constants.RightAngle,dropStack,dropArrayList,truckList,audioManager);
				truckList.add(truck);
			}

			// A level with no Tank_0001 entry leaves tankList empty, which ends the level on the
			// first update.
			if(objectList.get(i).getType().equalsIgnoreCase("Tank_0001")) {
				Tank    tank = new Tank(this, objX, objY, textureManager.tankTextureRegion,dropStack,tankList,dropArrayList,audioManager);
				tankList.add(tank);

			}
			if(objectList.get(i).getType().equalsIgnoreCase("Tree_2")) {
				SmallTree smallTree = new SmallTree(this, objX, objY, textureManager.smallTreeTextureRegion,dropStack,dropArrayList);
			}

			if(objectList.get(i).getType().equalsIgnoreCase("Tree_2_Small")) {
				SmallTree smallTree = new SmallTree(this, objX, objY, textureManager.smallTreeTextureRegion,dropStack,dropArrayList);
				// The Small variants reuse the full-size texture and scale it down: trees to 0.5
				// or 0.6 and plants to 0.75.
				smallTree.setScale(0.5f);
			}

			if(objectList.get(i).getType().equalsIgnoreCase("Couple")) {
				Couple couple = new Couple(this, objX, objY, textureManager.coupleTextureRegion,dropStack,dropArrayList);
			}
			if(objectList.get(i).getType().equalsIgnoreCase("Tree_1")) {
				BigTree bigTree = new BigTree(this, objX, objY, textureManager.bigTreeTextureRegion,dropStack,dropArrayList);
			}
			if(objectList.get(i).getType().equalsIgnoreCase("Tree_1_Small")) {
				BigTree bigTree = new BigTree(this, objX, objY, textureManager.bigTreeTextureRegion,dropStack,dropArrayList);
				bigTree.setScale(0.6f);
			}

			if(objectList.get(i).getType().equalsIgnoreCase("Road_3")) {
				Roads roads = new Roads(objX,objY, textureManager.road3TextureRegion);
				// Roads are attached directly. Rotating about (0,0) turns each road around its
				// top-left corner, so the stored position stays at that corner.
				roads.setRotationCenter(0, 0);
				roads.setRotation(objAngle);
				this.attachChild(roads);
			}
			if(objectList.get(i).getType().equalsIgnoreCase("Road_3_Corner")) {
				Roads roads = new Roads(objX, objY, textureManager.road3CornerTextureRegion);
				roads.setRotationCenter(0, 0);
				roads.setRotation(objAngle);
				this.attachChild(roads);
			}
			if(objectList.get(i).getType().equalsIgnoreCase("Road_2")) {
				Roads roads = new Roads(objX, objY, textureManager.road2TextureRegion);
				roads.setRotationCenter(0, 0);
				roads.setRotation(objAngle);
				this.attachChild(roads);
			}
			if(objectList.get(i).getType().equalsIgnoreCase("Road_2_Corner")) {
				Roads roads = new Roads(objX, objY, textureManager.road2CornerTextureRegion);
				roads.setRotationCenter(0, 0);
				roads.setRotation(objAngle);
				this.attachChild(roads);
			}
			if(objectList.get(i).getType().equalsIgnoreCase("Road_1")) {
				Roads roads = new Roads(objX, objY, textureManager.road1TextureRegion);
				roads.setRotationCenter(0, 0);
				roads.setRotation(objAngle);
				this.attachChild(roads);
			}
			if(objectList.get(i).getType().equalsIgnoreCase("Road_1_Corner")) {
				Roads roads = new Roads(objX, objY, textureManager.road1CornerTextureRegion);
				roads.setRotationCenter(0, 0);
				roads.setRotation(objAngle);
				this.attachChild(roads);
			}
			if(objectList.get(i).getType().equalsIgnoreCase("2-a")) {
				Fencing2a fencing2a = new Fencing2a(this, objX, objY, textureManager.fensing2aTextureRegion,dropStack,dropArrayList);
			}

			if(objectList.get(i).getType().equalsIgnoreCase("2-b")) {
				Fencing2b fencing2b = new Fencing2b(this, objX, objY, textureManager.fensing2bTextureRegion,dropStack,dropArrayList);
			}
			if(objectList.get(i).getType().equalsIgnoreCase("2-c")) {
				Fencing2c fencing2c = new Fencing2c(this, objX, objY, textureManager.fensing2cTextureRegion,dropStack,dropArrayList);
			}

			if(objectList.get(i).getType().equalsIgnoreCase("1-a")) {
				Fencing1a fencing1a = new Fencing1a(this, objX, objY, textureManager.fensing1aTextureRegion,dropStack,dropArrayList);
			}

			if(objectList.get(i).getType().equalsIgnoreCase("1-b")) {
				Fencing1b fencing1b = new Fencing1b(this, objX, objY, textureManager.fensing1bTextureRegion,dropStack,dropArrayList);
			}

			if(objectList.get(i).getType().equalsIgnoreCase("1-c")) {
				Fencing1c fencing1c = new Fencing1c(this, objX, objY, textureManager.fensing1cTextureRegion,dropStack,dropArrayList);
			}

			if(objectList.get(i).getType().equalsIgnoreCase("Plant_Small")) {
				Plant plant = new Plant(this, objX, objY, textureManager.plantTextureRegion,dropStack,dropArrayList);
				plant.setScale(0.75f);
			}

			if(objectList.get(i).getType().equalsIgnoreCase("Plant_Large")) {
				Plant plant = new Plant(this, objX, objY, textureManager.plantTextureRegion,dropStack,dropArrayList);
			}

			if(objectList.get(i).getType().equalsIgnoreCase("Pot_new")) {
				BlackPot blackPot = new BlackPot(this, objX, objY, textureManager.blackPotTextureRegion,dropStack,dropArrayList);
			}

			if(objectList.get(i).getType().equalsIgnoreCase("Pot_new_2")) {
				BrownPot brownPot = new BrownPot(this, objX, objY, textureManager.brownPotTextureRegion,dropStack,dropArrayList);
			}
			// Re-sorts the scene's children by z-index after each level entry is processed.
			this.sortChildren();
		}

		// add back button to this scene
		Sprite backButton = new Sprite(0,0, textureManager.backButtonTextureRegion.deepCopy()) ;
		// Registered as a touch area so that onAreaTouched receives its presses; the user data
		// below is what identifies it there.
		this.registerTouchArea(backButton);
		// Z-index 50 and the sort below keep the button drawn above the level objects.
		backButton.setZIndex(50);
		backButton.setUserData("BackButton");
		this.attachChild(backButton);
		
		// add text for level number
		Text levelNumber = new Text(470,0,textureManager.gameSceneFonts,"Level "+Constants.currentLevel);
		this.attachChild(levelNumber);
		
		this.setZIndex(50);
		this.sortChildren();
		this.setTouchAreaBindingEnabled(true);
		this.setOnAreaTouchListener(this);
	}// end constructor
	
	/**
	 * Attaches the particle system only the first time, so later calls just move the emitter;
	 * z-index 50 keeps the splash above the level objects.
	 */
	public void applyParticleEffect(float x,float y) {
		this.particleEmitter.setCenter(x, y);
		if(!this.particleSystem.hasParent()) {
			this.attachChild(this.particleSystem);
			this.particleSystem.setZIndex(50);
			this.sortChildren();
		}
	}
	
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		// move the particle effect off screen if no truck is spraying water
		boolean dropExist = false;
		// A single spraying truck is enough to keep the splash where it is this frame.
		for(int i=0;i<truckList.size();i++) {
			if(truckList.get(i).isWaterOn())
				dropExist = true;
		}
		if(!dropExist)
			this.particleEmitter.setCenter(-200, -200);

		// check if last tank is destroyed or not ?
		if(this.tankList.isEmpty()) {
			// Once no tanks remain, this branch runs on every update until the scene is changed.
			System.out.println("hello");
			clearScene();
			// set scene to result scene
			this.fireBuster.setScene(Constants.GAME_OVER_SCENE);
		}

		for(int i=0;i<truckList.size();i++) {
			// add drops to the game scene
			if(truckList.get(i).isWaterOn()) {
				// Water music starts only when sound is enabled and the music is not already
				// playing, so it is never restarted every frame.
				if(Constants.soundOn)   // if sound on and water sound is not playing then play it
					if(!(this.audioManager.waterMusic.isPlaying()))
						this.audioManager.waterMusic.play();



				drop = dropStack.takeDrop();      // take a drop from the drop stack
				if(this.dropStack.getDropList().isEmpty()) {
					System.out.println("drop list is empty");
				}
				drop.setAngle(truckList.get(i).getAngle());            // set angle of the drop
				// Vertical drops keep the nozzle's X and get Y jitter of up to a fifth of the drop
				// height; for example, a height of 20 gives 0 to 4 pixels.
				if(drop.getAngle()==90 || drop.getAngle()==270) {      // if angle is 90 or 270 (up or down)
					drop.setPosition(truckList.get(i).getWaterSourceX(), (float)(truckList.get(i).getWaterSourceY()+Math.random()*drop.getHeight()/5));
				}
				else{
					// otherwise randomly spread the drops along the nozzle horizontally
					drop.setPosition((float)(truckList.get(i).getWaterSourceX()+Math.random()*drop.getWidth()/5), truckList.get(i).getWaterSourceY());
				}

				drop.setDirection(truckList.get(i).getDirection()); // set drop direction

				// The drop must be in this list for the bounds and collision checks below to see
				// it.
				dropArrayList.add(drop);    // add the drop to the drops list
				drop.setScale();            // scale the drop according to the angle
				drop.applyMovement();       // apply movement to the drop
				drop.setCullingEnabled(true);
				drop.setVisible(true);      // show the drop
				drop.setActive(true);       // active the drop
			}
		}

		// loop to remove drop objects from scene when it goes out of bounce
		// and make it available to be used again
		for(int i=0;i<dropArrayList.size();i++) {
			Drop drop = dropArrayList.get(i);
			// A drop counts as off screen when X exceeds the camera width minus the drop width,
			// when X or Y is below zero, or when Y is past the camera height.
			if(drop.isActive() && (drop.getX()>Constants.CAMERA_WIDTH-drop.getWidth() || drop.getX()<0 || drop.getY()<0 || drop.getY()>Constants.CAMERA_HEIGHT)) {
				this.dropArrayList.remove(drop);
				this.dropStack.putDrop(drop);

				dropCounter++;
				if(dropCounter==10) {
					// Every tenth returned drop sends the splash to (-200, -200);
					// applyParticleEffect also attaches the system if that has not happened yet.
					this.applyParticleEffect(-200, -200);
					dropCounter = 0;
				}

			}
			else if(drop.getAngle()==90||drop.getAngle()==270) {
				for(int j=0;j<dropArrayList.size();j++) {
					Drop drop2 = dropArrayList.get(j);
					if(drop.getAngle() != drop2.getAngle()) {
						if(!drop.isCollied() && !drop2.isCollied())
							if(drop.contains(drop2.getX()+20,drop2.getY()+20)){
								// Head-on drops (angles 180 apart) return only the first drop to
								// the stack; drop2 keeps moving, and the pooled drop meets no more.
								if(Math.abs(drop.getAngle()-drop2.getAngle())==180) {
									this.dropArrayList.remove(drop);
									this.dropStack.putDrop(drop);
									break;
								}
								else {
									// tt is 0.7, so each drop adds a component of magnitude 700.
									// Angles 90 and 0 give dovx = -(0 + 700) = -700 and dovy = 700
									// + 0 = 700.
									float tt = (1000*0.7f)/1000f;
									double dixx = 1000*tt*Math.cos(Math.toRadians(drop.getAngle()));
									double diyx = 1000*tt*Math.cos(Math.toRadians(dropArrayList.get(j).getAngle()));
									float dovx = (float) -(dixx+diyx);

									double dixy = 1000*tt*Math.sin(Math.toRadians(drop.getAngle()));
									double diyy = 1000*tt*Math.sin(Math.toRadians(dropArrayList.get(j).getAngle()));
									float dovy = (float) (dixy+diyy);

									float midPointX = (drop.getX() + dropArrayList.get(j).getX())/2.0f;
									float midPointY = (drop.getY() + dropArrayList.get(j).getY())/2.0f;
									drop.setPosition(midPointX, midPointY);
									drop2.setPosition(midPointX, midPointY);
									drop.setCollied(true);
									drop2.setCollied(true);
									drop.setScale(1.5f);
									drop2.setScale(1.5f);
									// The X velocity is set from dovy and the Y velocity from
									// dovx. For 90 and 0 this gives (700, -700), and the branch
									// below sets angle 225.
									drop.getPhysicsHandler().setVelocity(dovy, dovx);
									drop2.getPhysicsHandler().setVelocity(dovy, dovx);

									// The signs of the two sums pick one of four diagonal angles.
									// If either sum is exactly zero, neither drop's angle changes.
									if(dovy>0 && dovx<0) {
										drop.setAngle(225);
										drop2.setAngle(225);
									}
									else if(dovy<0 && dovx<0) {
										drop.setAngle(135);
										drop2.setAngle(135);
									}
									else if(dovy<0 && dovx>0) {
										drop.setAngle(45);
										drop2.setAngle(45);
									}
									else if(dovy>0 && dovx>0) {
										drop.setAngle(315);
										drop2.setAngle(315);
									}

								}
							}

					}
				}
			}
		}


		// Called after the drop handling so that the engine then updates the children, including
		// the velocities set above.
		super.onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public ArrayList<Drop> getDropArrayList() {
		return dropArrayList;
	}

	/**
	 * Replaces only the reference this scene iterates and clears. The objects built in the
	 * constructor were given the earlier list.
	 */
	public void setDropArrayList(ArrayList<Drop> dropArrayList) {
		this.dropArrayList = dropArrayList;
	}

	/**
	 * Any Sprite touch area is reported as handled for every action. Only a press on the sprite
	 * whose user data is BackButton, compared case-insensitively, leaves the scene.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		boolean handle = false;
		if(pTouchArea instanceof Sprite) {
			Sprite sprite = (Sprite) pTouchArea;
			if(pSceneTouchEvent.isActionDown()) {
				if(sprite.getUserData().toString().equalsIgnoreCase("BackButton")) {
					// Clears before switching so that the detach work is queued for the update
					// thread.
					clearScene();
					this.fireBuster.setScene(Constants.LEVEL_SELECT_SCENE);
				}// if sprite is "BackButton"
			}// if action is press down
			handle = true;
		}
		return handle;
	}

	/**
	 * Drops are detached one by one and the list is cleared first, so the next update finds no
	 * drops to move or test. The remaining children, modifiers, touch areas and update handlers
	 * are removed afterwards.
	 */
	private void clearScene() {
		this.fireBuster.runOnUpdateThread(new Runnable(){ //runOnUpdateThread is used to detach objects without creating program errors
			public void run() {
				for(int i=0;i<dropArrayList.size();i++)
					detachChild(dropArrayList.get(i));
				dropArrayList.clear();
				detachChildren();
				clearEntityModifiers();
				clearTouchAreas();
				clearUpdateHandlers();
			}//run
		});//runOnUpdateThread
	}

}
